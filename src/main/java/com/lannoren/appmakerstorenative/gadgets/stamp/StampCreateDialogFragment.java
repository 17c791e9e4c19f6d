/*
 * newInstance packs the session, the gadget, the stamp id and the clear flag into the arguments,
 * and onCreateView builds a code field, a hidden progress bar and OK and Cancel buttons in code.
 * OK sends the trimmed code with those arguments in a single request whose clear flag chooses
 * between adding and clearing. While that request runs OK is disabled and progress is shown, and a
 * success closes the dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * Asks for the code of the place (given by its staff) and adds a stamp with it, or clears the
 * collected stamps. The stamp screen follows the stored card, so it updates by itself.
 */
public class StampCreateDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_SESSION_ID = "session_id";
    private static final String ARG_GADGET_ID = "gadget_id";
    private static final String ARG_STAMP_ID = "stamp_id";
    private static final String ARG_CLEAR = "clear";

    private EditText etCode;
    private Button btnOk;

    /**
     * All inputs go into the arguments, so the fragment manager can recreate the dialog with the
     * same request data.
     */
    public static StampCreateDialogFragment newInstance(String sessionId, long gadgetId, long stampId, boolean isClear) {
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        args.putLong(ARG_GADGET_ID, gadgetId);
        args.putLong(ARG_STAMP_ID, stampId);
        args.putBoolean(ARG_CLEAR, isClear);
        StampCreateDialogFragment fragment = new StampCreateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = getResources().getDimensionPixelSize(R.dimen.default_margin);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        etCode = new EditText(getActivity());
        etCode.setId(R.id.etCode);
        etCode.setHint(R.string.code);
        etCode.setSingleLine();
        layout.addView(etCode);

        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setId(android.R.id.progress);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar);

        btnOk = new Button(getActivity());
        // The platform button ids are what onClick uses to tell the two buttons apart.
        btnOk.setId(android.R.id.button1);
        btnOk.setText(R.string.ok);
        btnOk.setOnClickListener(this);
        layout.addView(btnOk);

        Button btnCancel = new Button(getActivity());
        btnCancel.setId(android.R.id.button2);
        btnCancel.setText(R.string.cancel);
        btnCancel.setOnClickListener(this);
        layout.addView(btnCancel);
        return layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == android.R.id.button1) {
            sendCode();
        } else {
            dismiss();
        }
    }

    private void sendCode() {
        final Bundle args = getArguments();
        // Captured as final so the callback picks its toast using the same value that was sent
        // with the request.
        final boolean clear = args.getBoolean(ARG_CLEAR);
        // Disabled while the request runs so a second tap cannot send the code twice;
        // onRequestFinished turns it back on.
        btnOk.setEnabled(false);
        startProgress();
        // The code is trimmed, so " 1234 " is sent as "1234".
        getSpiceManager().execute(new CreateAndClearStampByTokenRequest(getActivity(), args.getString(ARG_SESSION_ID),
                args.getLong(ARG_GADGET_ID), args.getLong(ARG_STAMP_ID), etCode.getText().toString().trim(), clear),
                new BaseErrorRequestListener<StampResponse.StampCreate>(getActivity()) {
                    @Override
                    public void onRequestFinished(boolean success) {
                        // Runs whether the request succeeded or failed; the isAdded check skips
                        // view work once the dialog has been removed.
                        if (isAdded()) {
                            stopProgress();
                            btnOk.setEnabled(true);
                        }
                    }

                    @Override
                    public void onRequestSuccess(StampResponse.StampCreate result) {
                        super.onRequestSuccess(result);
                        if (isAdded()) {
                            // Clearing shows no message; adding joins two strings into one toast.
                            if (!clear) {
                                Toaster.showShort(getActivity(), getString(R.string.added_) + getString(R.string._stamp));
                            }
                            // Only a success closes the dialog; after a failure it stays open with
                            // OK enabled again, so the code can be corrected and sent again.
                            dismiss();
                        }
                    }
                });
    }
}
