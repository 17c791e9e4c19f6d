/*
 * Resets a password by phone in two steps that share the dial code in mCurrentPhoneCode and the
 * flag mCodeIsSent. In the first step, the dial code is prefilled by looking up the device's
 * country in Realm, or is picked in a chooser activity. Send Code, or Continue before a code
 * exists, checks that the number is non-empty and sends a type-1 forgot-password request for dial
 * code plus number. On success the code and password fields appear, and a 60-second timer blocks
 * resending. In the second step, Continue checks that the passwords match, validates the code and
 * password, and sends a reset request. It then returns the password and phone to the host activity
 * as result extras and finishes that activity.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.ForgotPasswordRequest;
import com.lannoren.appmakerstorenative.data.network.request.ResetPasswordRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Case;

public class RestorePasswordByPhoneFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Used both by the code field's length validator and by its input filter, so a typed code can
     * never be longer than four characters.
     */
    public static final int CODE_LENGTH = 4;

    public static final int REQUEST_CODE = 51;
    /**
     * Keys under which the result intent carries the new password and the full phone string built
     * by getFullPhone.
     */
    public static final String EXTRA_PASSWORD = "extra_password";
    public static final String EXTRA_PHONE = "extra_phone";

    private TextView tvPhoneCode;
    private MaterialEditText etPhone;
    private MaterialEditText etCode;
    private MaterialEditText etPassword;
    private MaterialEditText etConfirmPassword;
    private Button btnSendCode;
    /**
     * The dial-code prefix. It stays null until a country lookup or the chooser supplies one, and
     * getFullPhone then uses the bare number.
     */
    private String mCurrentPhoneCode;
    private LinearLayout llSendAgain;
    /**
     * Held so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer mTimer;
    private TextView tvCountDown;
    /**
     * Set once the first code request succeeds and never cleared here. It switches Continue from
     * requesting a code to resetting the password.
     */
    private boolean mCodeIsSent;

    public static RestorePasswordByPhoneFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("not_show_menu_extra", true);
        RestorePasswordByPhoneFragment fragment = new RestorePasswordByPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_login_forgot_with_phone, container, false);
        tvPhoneCode = (TextView) rootView.findViewById(R.id.tvPhoneCode);
        tvCountDown = (TextView) rootView.findViewById(R.id.tvCountDown);
        etPhone = (MaterialEditText) rootView.findViewById(R.id.etPhone);
        etCode = (MaterialEditText) rootView.findViewById(R.id.etCode);
        etPassword = (MaterialEditText) rootView.findViewById(R.id.etPassword);
        etConfirmPassword = (MaterialEditText) rootView.findViewById(R.id.etConfirmPassword);
        btnSendCode = (Button) rootView.findViewById(R.id.btnSendCode);
        llSendAgain = (LinearLayout) rootView.findViewById(R.id.llSendAgain);

        btnSendCode.setOnClickListener(this);
        tvPhoneCode.setOnClickListener(this);
        rootView.findViewById(com.lannoren.appRadioTrassa.R.id.btnContinue).setOnClickListener(this);

        // One EmptyValidator instance is shared by the phone and password fields. The confirmation
        // field has no validator; its only check is the equality test in processContinueButton.
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        etPhone.addValidator(emptyValidator);
        etPassword.addValidator(emptyValidator);
        etCode.addValidator(new MaterialEditTextMassValidator.LengthValidator(getString(R.string.formvalidations_length_min, CODE_LENGTH), CODE_LENGTH));
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});

        // Runs after tvPhoneCode is found because it may write the detected dial code into it.
        initCountries();

        return rootView;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.lannoren.appRadioTrassa.R.id.btnContinue) {
            processContinueButton();
        } else if (id == R.id.btnSendCode) {
            validatePhoneAndRequestCode();
        } else if (id == R.id.tvPhoneCode) {
            showPhoneCodesChooser();
        }
    }

    private void validatePhoneAndRequestCode() {
        if (etPhone.validate()) {
            requestConfirmationCode();
        }
    }

    /**
     * The match check runs before validation. For example, "abc" and "abd" show the mismatch error
     * and skip validation. Two empty passwords pass the equality test and are then rejected by the
     * empty validator on etPassword.
     */
    private void processContinueButton() {
        if (mCodeIsSent) {
            if (etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                if (etCode.validate() && etPassword.validate()) {
                    resetPassword();
                }
            } else {
                Toaster.showError(getActivity(), R.string.passwords_do_not_match);
            }
        } else {
            validatePhoneAndRequestCode();
        }
    }

    private void resetPassword() {
        // Captured as final locals so the success callback returns exactly the values that were
        // sent, even if the fields change while the request runs.
        final String password = etPassword.getText().toString();
        final String code = etCode.getText().toString();
        final String phone = getFullPhone();
        getSpiceManager().execute(new ResetPasswordRequest(getActivity(), password, code, phone), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                KeyboardUtil.hide(getView());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PASSWORD, password);
                intent.putExtra(EXTRA_PHONE, phone);
                // The result goes to the host activity, which then closes, so its caller receives
                // the password and phone in the extras.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK leave the current dial code and label as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the phone code chooser
                case 12:
                    // If the extra is missing or empty, the label falls back to the placeholder
                    // text. getFullPhone then yields the bare number.
                    mCurrentPhoneCode = data.getStringExtra("arg_phone_code");
                    if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                        tvPhoneCode.setText(mCurrentPhoneCode);
                    } else {
                        tvPhoneCode.setText(R.string.code);
                    }
                    break;
            }
        }
    }

    private void showPhoneCodesChooser() {
        Fragment fragment = PhoneCodeChooserFragment.newInstance();
        // The chooser is hosted in GadgetActivity, which is given its class name and arguments.
        // Request code 12 matches the case in onActivityResult.
        startActivityForResult(GadgetActivity.getStartIntent(getActivity(), fragment.getClass().getName(), fragment.getArguments()), 12);
    }

    private void initCountries() {
        String countryIso = PhoneCodeChooserFragment.getDeviceCountryIso(getActivity());
        if (!TextUtils.isEmpty(countryIso)) {
            // Matches iso2 case-insensitively and takes the first hit. With no ISO code or no
            // matching country, the label keeps its layout default and mCurrentPhoneCode stays
            // null.
            Country country = getRealm().where(Country.class).equalTo("iso2", countryIso, Case.INSENSITIVE).findFirst();
            if (country != null) {
                mCurrentPhoneCode = country.getPhoneCode();
                if (!TextUtils.isEmpty(mCurrentPhoneCode)) {
                    tvPhoneCode.setText(mCurrentPhoneCode);
                }
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.password_reset));
    }

    private String getFullPhone() {
        // The code and number are joined with no separator. For example, "+7" and "9001234567"
        // give "+79001234567", and a null code gives "9001234567".
        return (mCurrentPhoneCode != null ? "" + mCurrentPhoneCode : "") +
                etPhone.getText().toString();
    }


    private void requestConfirmationCode() {
        // request type 1: restore by phone
        getSpiceManager().execute(new ForgotPasswordRequest(getActivity(), 1, getFullPhone()), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                processSuccessCodeRetrieval();
            }
        });
    }

    private void processSuccessCodeRetrieval() {
        // Reveals the second-step fields and switches Continue to the reset path. After this,
        // resending is only possible through btnSendCode once the timer ends.
        mCodeIsSent = true;
        llSendAgain.setVisibility(View.VISIBLE);
        etCode.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);
        etConfirmPassword.setVisibility(View.VISIBLE);
        runTimer();
    }

    private void runTimer() {
        btnSendCode.setEnabled(false);
        tvCountDown.setVisibility(View.VISIBLE);
        // Shows 60 seconds straight away, before the first tick arrives.
        setCountDownText(60);
        mTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 59999 ms displays as 59.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                setCountDownText(secondsLeft);
            }

            @Override
            public void onFinish() {
                // The timer can outlive the fragment's attachment, so the views are touched only
                // while the fragment is added.
                if (isAdded()) {
                    btnSendCode.setEnabled(true);
                    tvCountDown.setVisibility(View.GONE);
                }
            }
        };
        mTimer.start();
    }

    private void setCountDownText(int secondsLeft) {
        if (isAdded()) {
            tvCountDown.setText(getString(R.string.it_takes_some_time_to_deliver_a_message, secondsLeft));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Stops further ticks and onFinish from firing after the fragment is destroyed.
            mTimer.cancel();
        }
    }


}
