/*
 * Shows a dialog that asks for an e-mail address and sends a forgot-password request for it. The
 * Continue button first checks that the field is non-empty and looks like an e-mail address, and
 * only then calls restorePassword. On success the input dialog closes and an alert confirms that
 * reset instructions were mailed. Only success is handled here; failures go to the
 * BaseErrorRequestListener base class.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ForgotPasswordRequest;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RestorePasswordByEmailFragment extends BaseDialogFragment {

    private MaterialEditText etEmail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate because a DialogFragment style has to be set before its
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_login_forgot, container, false);
        getDialog().setTitle(getString(R.string.password_reset));

        // Kept as a field so that restorePassword can read the address after validation passes.
        etEmail = (MaterialEditText) rootView.findViewById(R.id.edit_text_email);

        Button buttonCancel = (Button) rootView.findViewById(R.id.button_cancel);
        Button buttonContinue = (Button) rootView.findViewById(R.id.button_continue);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh validator is built on each click, and both rules are registered on the
                // same field. The request is sent only when validate() returns true.
                MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
                validator.add(etEmail, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
                validator.add(etEmail, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)));
                if (validator.validate()) {
                    restorePassword();
                }
            }
        });

        return rootView;
    }

    /**
     * The address is read from etEmail when the request is made and sent with request type 0.
     */
    private void restorePassword() {
        // request type 0: restore by e-mail
        getSpiceManager().execute(new ForgotPasswordRequest(getActivity(), 0, etEmail.getText().toString()), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                // The input dialog is closed before the confirmation is shown, so only the alert
                // stays on screen.
                getDialog().dismiss();
                showSuccessDialog();
            }
        });
    }

    public void showSuccessDialog() {
        // Built on the activity rather than this fragment's dialog, because that dialog has just
        // been dismissed.
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.password_reset))
                .setMessage(getString(R.string.instructions_to_reset_your_password_have_been_emailed_to_you_please_check_your_email))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
