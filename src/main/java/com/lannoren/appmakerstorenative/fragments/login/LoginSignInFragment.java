/*
 * Collects a login and a password and checks that neither is empty. It then hands both to the
 * parent LoginFragment to sign in, and the forgot-password button also defers to that parent. Its
 * arguments carry the target fragment's class name and bundle under LoginFragment's keys.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Sign-in form of a returning customer, shown inside LoginFragment, which runs the login and opens
 * the target screen afterwards.
 */
public class LoginSignInFragment extends BaseAppFragment implements View.OnClickListener {

    private MaterialEditText etLogin;
    private MaterialEditText etPassword;
    /**
     * Built in onCreateView. onClick submits only when validate() passes, which the empty checks
     * on both fields decide.
     */
    private MaterialEditTextMassValidator mValidator;

    /**
     * Same arguments as LoginSignUpFragment: the fragment to open after login and its arguments.
     */
    public static LoginSignInFragment newInstance(String className, Bundle arguments) {
        Bundle args = new Bundle();
        args.putBundle(LoginFragment.BUNDLE, arguments);
        args.putString(LoginFragment.FRAGMENT, className);

        LoginSignInFragment fragment = new LoginSignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_sign_in, container, false);

        etLogin = view.findViewById(R.id.edit_text_login);
        etPassword = view.findViewById(R.id.edit_text_password);
        view.findViewById(R.id.button_submit).setOnClickListener(this);
        view.findViewById(R.id.buttonForgotPassword).setOnClickListener(this);

        mValidator = new MaterialEditTextMassValidator();
        // One validator instance serves both fields, so both show the same empty-field message.
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        mValidator.add(etLogin, emptyValidator);
        mValidator.add(etPassword, emptyValidator);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless nested in a LoginFragment, because every action here is carried out
        // by that parent.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof LoginFragment)) {
            return;
        }
        LoginFragment loginFragment = (LoginFragment) parentFragment;
        if (v.getId() == R.id.buttonForgotPassword) {
            loginFragment.showForgotPasswordDialog();
        } else if (mValidator.validate()) {
            // The keyboard is closed only once the input has passed, just before the login starts.
            KeyboardUtil.hide(getView());
            // The login is trimmed of surrounding spaces, but the password is sent exactly as
            // typed, since spaces may be part of it.
            loginFragment.loginStart(new LoginModel(etLogin.getText().toString().trim(),
                    etPassword.getText().toString()), true);
        }
    }
}
