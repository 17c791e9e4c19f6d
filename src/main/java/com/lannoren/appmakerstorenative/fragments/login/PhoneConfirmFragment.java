/*
 * Drives an SMS confirmation. Opening the screen requests a code and disables the resend button.
 * On success a 60-second countdown starts and re-enables the button when it ends; on failure the
 * button is re-enabled at once. The typed code must be exactly
 * RestorePasswordByPhoneFragment.CODE_LENGTH characters before it is sent. Acceptance sets
 * RESULT_OK and finishes the activity. Every async callback checks isAdded() first, since
 * responses and timer ticks can outlive the view.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.request.ConfirmUserSmsRequest;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Confirms the signed-in user's phone with the code the server sends by SMS. The screen runs in its
 * own activity for request code 52: RESULT_OK once the code is accepted, RESULT_CANCELED when the
 * user leaves without confirming.
 */
public class PhoneConfirmFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Passed by startInActivityForResult; callers match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 52;

    private MaterialEditText etCode;
    private Button btnSendCode;
    private TextView tvCountDown;
    /**
     * Set only after a code request succeeds, and cancelled in onDestroy so ticks stop once the
     * fragment goes.
     */
    private CountDownTimer mTimer;

    public static void startInActivityForResult(Fragment fragment) {
        Bundle args = new Bundle();
        args.putBoolean(BaseGadgetActivity.NOT_SHOW_MENU_EXTRA, true);
        // Launched through the given fragment, so the result returns to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(GadgetActivity.getStartIntent(fragment.getActivity(),
                PhoneConfirmFragment.class.getName(), args), REQUEST_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_phone_confirm, container, false);
        etCode = rootView.findViewById(R.id.etCode);
        btnSendCode = rootView.findViewById(R.id.btnSendCode);
        tvCountDown = rootView.findViewById(R.id.tvCountDown);

        btnSendCode.setOnClickListener(this);
        rootView.findViewById(R.id.btnContinue).setOnClickListener(this);

        int codeLength = RestorePasswordByPhoneFragment.CODE_LENGTH;
        // The validator sets the minimum and the filter the maximum, so only exactly codeLength
        // characters pass. If the length were 4, three digits fail validation and a fifth cannot
        // be typed.
        etCode.addValidator(new MaterialEditTextMassValidator.LengthValidator(getString(R.string.formvalidations_length_min, codeLength), codeLength));
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});

        // The first code is asked for as the screen opens; a rotation keeps the running countdown.
        if (savedInstanceState == null) {
            requestNewCode();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.phone_confirmation));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSendCode) {
            requestNewCode();
        } else if (etCode.validate()) {
            confirmCode(etCode.getText().toString());
        }
    }

    private void requestNewCode() {
        // Disabled before the request, so repeated taps cannot ask for several codes at once.
        btnSendCode.setEnabled(false);
        getSpiceManager().execute(new BaseRetrofitSpiceRequest<Void>(getActivity(), Void.class) {
            @Override
            public Void loadDataFromNetwork() throws Exception {
                // With no retry policy a failed send is not repeated automatically; the user
                // decides when to resend.
                setRetryPolicy(null);
                // The body is an empty JSON object; the API version and app uid come from the base
                // request.
                return getService().requestNewSmsCode(getApiVersion(), getAppUid(), new JsonObject());
            }
        }, new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestFinished(boolean success) {
                if (!isAdded()) {
                    return;
                }
                if (success) {
                    runTimer();
                } else {
                    btnSendCode.setEnabled(true);
                }
            }
        });
    }

    private void confirmCode(String code) {
        getSpiceManager().execute(new ConfirmUserSmsRequest(getActivity(), code), new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void result) {
                // The base listener's handling runs first; the screen is closed only while the
                // fragment is still attached.
                super.onRequestSuccess(result);
                if (isAdded()) {
                    // The keyboard is closed before the activity finishes, so it does not linger
                    // over the previous screen.
                    KeyboardUtil.hide(getView());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The resend button stays disabled for a minute, the time an SMS may take to arrive.
     */
    private void runTimer() {
        tvCountDown.setVisibility(View.VISIBLE);
        // The full 60 seconds is shown as soon as the countdown begins.
        setCountDownText(60);
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59,800 ms left shows 59.
                setCountDownText((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The timer keeps running after the view is gone, so the UI is touched only while
                // attached.
                if (isAdded()) {
                    btnSendCode.setEnabled(true);
                    tvCountDown.setVisibility(View.GONE);
                }
            }
        };
        mTimer.start();
    }

    private void setCountDownText(int secondsLeft) {
        // Also guards ticks that arrive after detaching, where getString would throw.
        if (isAdded()) {
            tvCountDown.setText(getString(R.string.it_takes_some_time_to_deliver_a_message, secondsLeft));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no code request has succeeded, so there is no timer to stop.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
