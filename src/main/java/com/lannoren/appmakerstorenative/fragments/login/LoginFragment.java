/*
 * Hosts the end-user login screen: a two-segment radio group swaps a sign-in or sign-up child
 * fragment into flContainer, and the Facebook button is made visible only once an app id is
 * available. Email/password, phone-restore and Facebook credentials all go through loginStart,
 * which runs EndUserLoginRequest and hands the reply to LoginUserRequestListener. On success the
 * token is stored, and login() refreshes the user, replaces the main container with the fragment
 * class named in the arguments and notifies the host activity. A 422 reply carrying a token sends
 * the user to phone confirmation, whose OK result re-enters login() through onActivityResult.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.AppCredentialsRequest;
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest;
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public class LoginFragment extends BaseAppFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * BUNDLE holds the arguments for the fragment opened after login, and FRAGMENT holds that
     * fragment's class name.
     */
    public static final String BUNDLE = "bundle";
    public static final String FRAGMENT = "fragment";
    public static final String LOGIN = "login";

    private Button btnFBLogin;
    private RadioGroup rgCustomerType;
    /**
     * Set when a Facebook login starts and kept afterwards. It is passed to the sign-up fragment,
     * and whether it is set decides how a 400 login reply is handled.
     */
    private SocialModel mSocialModel;

    /**
     * Created in onCreate, so it already exists when onCreateView, the click handler and
     * onActivityResult use it.
     */
    private FacebookManager mFacebookManager;

    /**
     * className names the fragment that replaces R.id.container after a successful login, and
     * bundle becomes its arguments. A null className makes login() skip that replacement.
     */
    public static LoginFragment newInstance(String className, Bundle bundle) {
        Bundle args = new Bundle();
        args.putBundle(BUNDLE, bundle);
        args.putString(FRAGMENT, className);

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFacebookManager = new FacebookManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        ActionBarUtils.show(getActivity(), false);

        btnFBLogin = view.findViewById(R.id.facebook_button);
        btnFBLogin.setOnClickListener(this);

        rgCustomerType = view.findViewById(R.id.rgCustomerType);
        rgCustomerType.setOnCheckedChangeListener(this);

        RadioButton rbNewCustomer = view.findViewById(R.id.rbNewCustomer);
        RadioButton rbReturningCustomer = view.findViewById(R.id.rbReturningCustomer);

        // The first button gets its left corners rounded and the second its right corners, so the
        // pair reads as one segmented control.
        initRadioButton(rbNewCustomer, true);
        initRadioButton(rbReturningCustomer, false);

        // Runs only on first creation. Checking the button fires onCheckedChanged, which adds the
        // sign-in child. After recreation the restored checked state and child fragment are left
        // as they are.
        if (savedInstanceState == null) {
            rbReturningCustomer.setChecked(true);
        }

        RealmAppStatus instance = RealmAppStatus.getInstance();
        // The customer-type switch is hidden only when registration is off and protection is on.
        // In every other case the Facebook button's visibility is resolved.
        if (instance.getCanRegister() || !instance.isProtection()) {
            checkFBContainerVisibility();
        } else {
            rgCustomerType.setVisibility(View.GONE);
        }

        // Both listener callbacks are empty, so this screen neither waits for nor reacts to the
        // result.
        fetchCountries();

        return view;
    }

    private void fetchCountries() {
        getSpiceManager().execute(new CountriesListRequest(getActivity()), new RequestListener<Country.CountryList>() {
            @Override
            public void onRequestFailure(SpiceException e) {
            }

            @Override
            public void onRequestSuccess(Country.CountryList cl) {
            }
        });
    }

    /**
     * The phone restore runs in a GadgetActivity for a result. onActivityResult then logs in with
     * the returned phone and password. Otherwise the email restore dialog is shown under the tag
     * "login".
     */
    public void showForgotPasswordDialog() {
        if (RealmAppStatus.getInstance().isRenewPasswordBySms() && CustomAppVerifier.Companion.isWeGou()) {
            Fragment fragment = RestorePasswordByPhoneFragment.newInstance();
            startActivityForResult(GadgetActivity.getStartIntent(getActivity(), fragment.getClass().getName(), fragment.getArguments()), RestorePasswordByPhoneFragment.REQUEST_CODE);
        } else {
            DialogFragment dialog = (DialogFragment) DialogFragment.instantiate(getActivity(),
                    RestorePasswordByEmailFragment.class.getCanonicalName());
            dialog.show(getFragmentManager(), "login");
        }
    }

    /**
     * Builds a state-list background: the pressed and checked states draw activeLayer, and every
     * other state draws normalLayer. Each layer paints a secondary-colour shape, then an inset
     * copy with the fill colour on top, so a border of stroke pixels shows around the fill.
     */
    private void initRadioButton(RadioButton button, boolean isLeft) {
        AppContentSettings settings = AppContentSettings.getInstance();
        float radius = getResources().getDimension(R.dimen.rounded_button_corner);

        float[] radii;
        if (isLeft) {
            // RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. The left button rounds only top-left and bottom-left, and the
            // right button rounds the other two.
            radii = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        } else {
            radii = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        }
        RoundRectShape rr = new RoundRectShape(radii, null, null);
        ShapeDrawable normalBackground = new ShapeDrawable(rr);
        normalBackground.getPaint().setColor(settings.getSecondaryBackgroundColor());
        ShapeDrawable regularBackground = new ShapeDrawable(rr);
        regularBackground.getPaint().setColor(settings.getBackgroundColor());
        // The active fill uses the same colour as the border, so a checked button looks solid. The
        // normal fill uses the background colour, so an unchecked button looks outlined.
        ShapeDrawable activeBackground = new ShapeDrawable(rr);
        activeBackground.getPaint().setColor(settings.getSecondaryBackgroundColor());

        int stroke = getResources().getDimensionPixelSize(R.dimen.one_dp);
        LayerDrawable normalLayer = new LayerDrawable(new Drawable[]{normalBackground, new InsetDrawable(regularBackground, stroke)});
        LayerDrawable activeLayer = new LayerDrawable(new Drawable[]{normalBackground, new InsetDrawable(activeBackground, stroke)});
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, activeLayer);
        sld.addState(new int[]{android.R.attr.state_checked}, activeLayer);
        // The empty state set matches any state. StateListDrawable picks the first matching entry,
        // so this entry must be added last.
        sld.addState(new int[]{}, normalLayer);
        button.setBackground(sld);
        int paddingSmall = getResources().getDimensionPixelSize(R.dimen.default_margin_small);
        int paddingLarge = getResources().getDimensionPixelSize(R.dimen.default_margin_medium);
        button.setPadding(paddingSmall, paddingLarge, paddingSmall, paddingLarge);
        // Text is black on a light theme and white otherwise, so it contrasts with the background.
        if (settings.isLight()) {
            button.setTextColor(Color.BLACK);
        } else {
            button.setTextColor(Color.WHITE);
        }
    }

    /**
     * Method loading app credentials from the server if no values were found locally.
     * This need to check visibility of facebook container
     */
    private void checkFBContainerVisibility() {
        if (mFacebookManager.hasActiveAppId()) {
            btnFBLogin.setVisibility(View.VISIBLE);
        } else {
            getSpiceManager().execute(new AppCredentialsRequest(getActivity()), new RequestListener<AppCredentials>() {
                @Override
                public void onRequestSuccess(AppCredentials appCredentials) {
                    // The reply can arrive after the view is gone, so the button is touched only
                    // while the fragment is still attached. A failed request leaves the button as
                    // it was.
                    if (btnFBLogin != null && isAdded()) {
                        mFacebookManager.init();
                        if (mFacebookManager.hasActiveAppId()) {
                            btnFBLogin.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is forwarded for every request code, so the Facebook SDK sees its own
        // results. The switch below acts only on RESULT_OK.
        if (mFacebookManager != null) {
            mFacebookManager.deliverActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhoneConfirmFragment.REQUEST_CODE:
                    login();
                    break;
                case RestorePasswordByPhoneFragment.REQUEST_CODE:
                    // On RESULT_OK the returned data must carry both extras. The credentials are
                    // then used for a remembered login.
                    String phone = data.getStringExtra("extra_phone");
                    String password = data.getStringExtra("extra_password");
                    loginStart(new LoginModel(phone, password), true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.facebook_button) {
            loginWithFacebook();
        }
    }

    private void loginWithFacebook() {
        // An existing token is reused directly. Otherwise a tracker waits for the first non-null
        // token, logs in with it and stops tracking, so the login runs only once.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            loginWithFacebook(accessToken);
        } else {
            mFacebookManager.startTracking(this, new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                    if (currentAccessToken != null) {
                        loginWithFacebook(currentAccessToken);
                        stopTracking();
                    }
                }
            });
        }
    }

    private void loginWithFacebook(AccessToken accessToken) {
        Log.d("FacebookManager", "onCurrentAccessTokenChanged");
        // The model is kept in mSocialModel so that a 400 reply can route the user to sign-up with
        // the same social data.
        mSocialModel = new SocialModel("facebook", accessToken.getUserId(), accessToken.getToken());
        loginStart(new LoginModel(mSocialModel), true);
    }

    /**
     * rememberUser decides whether the returned token is saved or only set statically. The call
     * does nothing while the fragment is detached. The progress started here is stopped by the
     * listener.
     */
    public void loginStart(LoginModel loginModel, boolean rememberUser) {
        if (getActivity() == null) return;

        startProgress();
        EndUserLoginRequest request = new EndUserLoginRequest(getActivity(), loginModel);
        getSpiceManager().execute(request, new LoginUserRequestListener(getActivity(), rememberUser));
    }

    //overrided methods
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // The target class name and bundle are forwarded to the child, which can open the same
        // destination after login.
        String fragmentClassName = getArguments().getString(FRAGMENT);
        Bundle bundle = getArguments().getBundle(BUNDLE);
        if (i == R.id.rbNewCustomer) {
            openSignUpFragment();
        } else if (i == R.id.rbReturningCustomer) {
            openChildFragment(LoginSignInFragment.newInstance(fragmentClassName, bundle));
        }
    }

    private void openSignUpFragment() {
        String fragmentClassName = getArguments().getString(FRAGMENT);
        Bundle bundle = getArguments().getBundle(BUNDLE);
        openChildFragment(LoginSignUpFragment.newInstance(fragmentClassName, bundle, mSocialModel));
    }

    /**
     * replace keeps at most one child in flContainer, so switching tabs swaps the sign-in and
     * sign-up forms.
     */
    private void openChildFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit();
    }

    /**
     * The user refresh is started first, then the target fragment replaces R.id.container if one
     * was named, and only then is the host activity told that login succeeded.
     */
    private void login() {
        final FragmentActivity activity = getActivity();

        LoginUpdateUserInfo loginUpdateUserInfo = new LoginUpdateUserInfo(getActivity(), getSpiceManager());
        loginUpdateUserInfo.updateUserFromServer();
        Bundle bundle = getArguments().getBundle(BUNDLE);
        String className = getArguments().getString(FRAGMENT);
        if (className != null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, Fragment.instantiate(activity, className, bundle))
                    .commit();
        }
        if (activity instanceof LoginListener) ((LoginListener) activity).onLoginSuccess();
    }

    /**
     * Reports login results. Both onRequestFinished and onRequestFailure stop the progress started
     * in loginStart.
     */
    private class LoginUserRequestListener extends BaseErrorRequestListener<RealmUser> {
        private static final int CODE_RESPONSE_BAD_REQUEST = 400;
        private boolean mRememberUser;

        LoginUserRequestListener(Activity activity, boolean rememberUser) {
            super(activity);
            mRememberUser = rememberUser;
        }

        @Override
        public void onRequestFinished(boolean isSuccess) {
            stopProgress(false);
        }

        @Override
        public void onRequestFailure(int status, ErrorResponse errorResponse) {
            stopProgress(false);
            // UI work is done only while the fragment is attached, because the reply may arrive
            // after it has left.
            if (isAdded()) {
                // 422: the phone number has to be confirmed with the returned token
                if (status == 422 && !TextUtils.isEmpty(errorResponse.token)) {
                    UserToken.saveUserToken(errorResponse.token);
                    PhoneConfirmFragment.startInActivityForResult(LoginFragment.this);
                } else if (CODE_RESPONSE_BAD_REQUEST == status) {
                    // After a 400 during a Facebook login with registration allowed, the user is
                    // moved to sign-up. Checking the radio button opens it through
                    // onCheckedChanged. If that button is already checked, RadioGroup.check would
                    // not fire the listener, so sign-up is opened directly. Any other 400 shows
                    // the incorrect-password toast.
                    if (mSocialModel != null && RealmAppStatus.getInstance().getCanRegister()) {
                        if (rgCustomerType.getCheckedRadioButtonId() == R.id.rbNewCustomer) {
                            openSignUpFragment();
                        } else {
                            rgCustomerType.check(R.id.rbNewCustomer);
                        }
                    } else {
                        Toaster.showShort(getActivity(), R.string.login_password_is_incorrect);
                    }
                } else {
                    // Any other status gets the base listener's default error handling.
                    super.onRequestFailure(status, errorResponse);
                }
            }
        }

        @Override
        public void onRequestSuccess(RealmUser realmUser) {
            super.onRequestSuccess(realmUser);
            String token = realmUser.getToken();
            // A remembered user's token is saved; otherwise it is only set statically.
            if (mRememberUser) {
                UserToken.saveUserToken(token);
            } else {
                UserToken.setStaticToken(token);
            }
            login();
        }
    }

    /**
     * Host activities implement this to hear about a finished login. login() calls it last.
     */
    public interface LoginListener {
        void onLoginSuccess();
    }
}
