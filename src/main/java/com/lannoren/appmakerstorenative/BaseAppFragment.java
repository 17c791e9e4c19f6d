/*
 * Fragment base that borrows state from its host instead of owning any: getRealm and
 * getSpiceManager forward to the BaseAppActivity found by getBaseAppActivity, and startProgress
 * and stopProgress flip views of the fragment's own layout through setVisible.
 */
package com.lannoren.appmakerstorenative;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

import io.realm.Realm;

/**
 * Base fragment: reaches the Realm and the spice manager through its BaseAppActivity host, and
 * toggles the optional progress (android.R.id.progress) and empty (android.R.id.empty) views of
 * its layout.
 */
public abstract class BaseAppFragment extends Fragment {

    /**
     * The public no-argument constructor lets the framework re-create the fragment on restore.
     */
    public BaseAppFragment() {
    }

    /**
     * Throws IllegalStateException while detached or when the host is not a BaseAppActivity.
     */
    private BaseAppActivity getBaseAppActivity() {
        FragmentActivity activity = getActivity();

        if (!(activity instanceof BaseAppActivity)) {
            throw new IllegalStateException("Parent activity of " + getClass().getSimpleName() +
                    " should extend BaseAppActivity");
        }

        return (BaseAppActivity) activity;
    }

    public Realm getRealm() {
        // This is the host's Realm, closed by BaseAppActivity.onDestroy, so a fragment must not
        // close it itself.
        return getBaseAppActivity().getRealm();
    }

    public AppSpiceManager getSpiceManager() {
        return getBaseAppActivity().getSpiceManager();
    }

    public AppCompatActivity getSupportActivity() {
        // Plain cast: null while detached, and a ClassCastException when the host is no
        // AppCompatActivity.
        return (AppCompatActivity) getActivity();
    }

    /**
     * Like the newer support library's requireView(): the fragment's view, or an
     * IllegalStateException when there is none yet (or any more).
     */
    @NonNull
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /**
     * Shows the progress view and hides the empty view; does nothing before the view exists.
     */
    public void startProgress() {
        setVisible(android.R.id.progress, true);
        setVisible(android.R.id.empty, false);
    }

    /**
     * Hides the progress view; the empty view is shown only when there is no data to show.
     */
    public void stopProgress(boolean isEmptyData) {
        setVisible(android.R.id.progress, false);
        setVisible(android.R.id.empty, isEmptyData);
    }

    private void setVisible(int viewId, boolean visible) {
        View root = getView();
        // No root before the view is created or after it is destroyed, and no match when the
        // layout lacks the id; both cases end in doing nothing, which keeps these views optional.
        View view = root == null ? null : root.findViewById(viewId);
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
