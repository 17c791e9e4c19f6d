/*
 * A dialog for changing the account password. Three fields are checked by a shared validator, and
 * the two new-password entries must then match. After that, the current and new passwords are sent
 * to the service as a JSON body. On success a toast is shown and the dialog closes. A 403 response
 * shows an invalid-password message, and other failures fall back to the base listener's handling.
 * In every failure case the dialog stays open, so the user can try again.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginChangePassword extends BaseDialogFragment implements View.OnClickListener {

    /**
     * HTTP status that changePassword treats as a wrong current password.
     */
    public static final int CODE_RESPONSE_FORBIDDEN = 403;

    private MaterialEditText etCurrentPassword;
    private MaterialEditText etNewPassword;
    private MaterialEditText etConfirmNewPassword;

    private MaterialEditTextMassValidator mValidator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_change_password, container, false);
        getDialog().setTitle(getString(R.string.change_password));

        etCurrentPassword = (MaterialEditText)rootView.findViewById(R.id.edit_text_current_password);
        etNewPassword = (MaterialEditText)rootView.findViewById(R.id.edit_text_new_password);
        etConfirmNewPassword = (MaterialEditText)rootView.findViewById(R.id.edit_text_confirm_new_password);

        mValidator = new MaterialEditTextMassValidator();
        // The same two validator instances are shared by several fields. The length rule requires
        // at least 6 characters. The current password gets only the empty check, so it is accepted
        // at any non-zero length.
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        MaterialEditTextMassValidator.LengthValidator lengthValidator = new MaterialEditTextMassValidator.LengthValidator(getString(R.string.formvalidations_length_min, 6), 6);
        mValidator.add(etCurrentPassword, emptyValidator);
        mValidator.add(etNewPassword, emptyValidator);
        mValidator.add(etNewPassword, lengthValidator);
        mValidator.add(etConfirmNewPassword, emptyValidator);
        mValidator.add(etConfirmNewPassword, lengthValidator);

        rootView.findViewById(R.id.button_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.button_change).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel:
                dismiss();
                break;
            case R.id.button_change:
                onChangePressed();
                break;
        }
    }

    private void onChangePressed(){
        if(mValidator.validate()){
            // The match check runs only after every field validator passes, so mismatch errors
            // never appear together with empty or length errors. For example, "secret1" and
            // "secret2" each pass the 6-character rule, but they differ, so both fields get the
            // mismatch error and no request is sent.
            if(etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString()))
                changePassword();
            else {
                etNewPassword.setError(getString(R.string.passwords_do_not_match));
                etConfirmNewPassword.setError(getString(R.string.passwords_do_not_match));
            }
        }
    }

    private void changePassword(){
        getSpiceManager().execute(new BaseRetrofitSpiceRequest<Void>(getActivity(), Void.class) {
            @Override
            public Void loadDataFromNetwork() throws Exception {
                // Retries are turned off, so a failed change request is not sent again
                // automatically.
                setRetryPolicy(null);

                // The body has the shape {"password":{"current":..., "new":...}}. The confirmation
                // field is used only for the local match check and is never sent.
                JsonObject body = new JsonObject();
                JsonObject passwordObj = new JsonObject();

                passwordObj.addProperty("current", etCurrentPassword.getText().toString());
                passwordObj.addProperty("new", etNewPassword.getText().toString());
                body.add("password", passwordObj);

                return getService().changePassword(getApiVersion(), getAppUid(), body);
            }
        }, new BaseErrorRequestListener<Void>(getActivity()) {

            @Override
            public void onRequestSuccess(Void result) {
                Toaster.showShort(getActivity(), R.string.the_password_is_changed);
                dismiss();
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                // A 403 is shown as an invalid-password toast attached to the dialog's view. Any
                // other status goes to BaseErrorRequestListener's default handling.
                if(statusCode == CODE_RESPONSE_FORBIDDEN)
                    Toaster.showShort(LoginChangePassword.this.getView(), R.string.authentication_password_invalid);
                else
                    super.onRequestFailure(statusCode, errorResponse);
            }
        });
    }
}
