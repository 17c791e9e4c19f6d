/*
 * Base dialog for screens hosted in a BaseAppActivity: it applies a title-less custom style and
 * shows or hides an optional progress view from its inflated layout, and subclasses borrow the
 * host activity's spice manager for requests.
 */
package com.lannoren.appmakerstorenative;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

public class BaseDialogFragment extends DialogFragment {
    private View progressBar;



    /**
     * Fails fast with IllegalStateException when the fragment is detached (no activity) or its
     * host is not a BaseAppActivity.
     */
    protected AppSpiceManager getSpiceManager() {
        FragmentActivity activity = getActivity();

        if (activity == null ||
                !(activity instanceof BaseAppActivity)) {
            throw new IllegalStateException("If you call getSpiceManager(), " +
                    "parent activity should extend BaseAppActivity");
        }

        return ((BaseAppActivity) activity).getSpiceManager();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog_NoTitle);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays null when the layout has no view with android.R.id.progress; startProgress and
        // stopProgress then do nothing.
        progressBar = view.findViewById(android.R.id.progress);
    }



    protected void startProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }



    protected void stopProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
