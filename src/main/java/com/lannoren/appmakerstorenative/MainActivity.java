/*
 * Shows the main screen once cached app content is ready: it applies the content theme, sets the
 * layout, then puts a lock screen, a login screen or the gadget list in the container, and paints
 * the background. On a fresh start it also adds a subscription fragment with no container, fetches
 * app content from the network and, when CustomAppVerifier reports isWeGou, starts
 * GadgetUpdateService. An async Realm query on app content calls the view setup again whenever
 * that content changes. The network listener locks the screen on an app_blocked error and rebuilds
 * it after a later good response.
 */
package com.lannoren.appmakerstorenative;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.SubscriptionFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.gcm.DeviceRegister;
import com.lannoren.appmakerstorenative.glide_transformations.BackgroundTransformation;
import com.lannoren.appmakerstorenative.glide_transformations.GlideBackgroundTarget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.AppLocker;
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import io.realm.RealmResults;

public class MainActivity extends BaseAppActivity {

    public static final String TAG = "MainActivity";
    /**
     * Request code given to the Play Services error dialog, so its outcome comes back through
     * onActivityResult.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Set once the layout is inflated, so initViews sets theme, layout and first screen only once;
     * cleared after an unlock to force a rebuild.
     */
    private boolean mIsContentSet;
    /**
     * Remembers fresh start versus recreation; after recreation the fragment manager restores the
     * screen, so checkAppStatus adds no fragment.
     */
    private boolean mSavedInstanceStateIsNull;
    private Fragment mSubscriptionFragment;
    /**
     * Kept so its change listener can be removed in onDestroy.
     */
    private RealmResults<RealmAppContent> mContentResults;
    /**
     * Whether checkAppStatus showed the lock screen; read by the success listener to decide
     * whether to rebuild.
     */
    private boolean mIsAppLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // With content already cached, the theme must be set before super.onCreate so the window
        // is built with it; otherwise initViews sets it later.
        AppContentSettings instance = AppContentSettings.getInstance();
        if (instance.isContentReady()) {
            setTheme(instance.getCurrentTheme());
        }

        super.onCreate(savedInstanceState);

        mSavedInstanceStateIsNull = savedInstanceState == null;

        // Shows content at once if cached; otherwise it does nothing and the Realm change listener
        // calls it again.
        initViews();

        if (mSavedInstanceStateIsNull) {
            // Added without a container view, under a tag so the same instance can be found after
            // recreation and can receive activity results.
            mSubscriptionFragment = new SubscriptionFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(mSubscriptionFragment, "SubscriptionFragment")
                    .commitAllowingStateLoss();
            // Content is fetched only on a fresh start.
            getSpiceManager().execute(new AppContentRequest(this), new AppContentRequestListener(this));

            if (CustomAppVerifier.Companion.isWeGou()) {
                GadgetUpdateService.Companion.start(this, null);
            }
        } else {
            mSubscriptionFragment = getSupportFragmentManager().findFragmentByTag("SubscriptionFragment");
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        checkGoogleServices();

        mContentResults = getRealm()
                .where(RealmAppContent.class)
                .findAllAsync();

        // Realm fires this when the async query first loads and on each later change, so initViews
        // is retried once content arrives.
        mContentResults.addChangeListener(element -> initViews());

    }

    private void checkGoogleServices() {
        if (checkPlayServices()) {
            DeviceRegister.registerInBackground(this);
        } else {
            TagLog.i(this, "No valid Google Play Services APK found.");
        }
    }

    /**
     * Can run many times: theme, layout and first screen are set only by the first call that finds
     * content ready, while the background is reloaded on every such call.
     */
    private void initViews() {
        AppContentSettings instance = AppContentSettings.getInstance();
        if (instance.isContentReady()) {
            if (!mIsContentSet) {
                mIsContentSet = true;
                setTheme(instance.getCurrentTheme());
                setContentView(R.layout.activity_main);
                checkAppStatus();
            }

            loadBackground();
        }
    }

    /**
     * The lock screen takes precedence; otherwise, only on a fresh start with a known app status,
     * a protected app with no stored token gets the login screen and anything else gets the gadget
     * list. Example: protection on and an empty token opens LoginFragment.
     */
    private void checkAppStatus() {
        mIsAppLocked = isAppLocked();
        if (mIsAppLocked) {
            return;
        }
        RealmAppStatus instance = RealmAppStatus.getInstance();
        String staticToken = UserToken.getStaticToken();

        if (instance != null && mSavedInstanceStateIsNull) {
            if (instance.isProtection() && TextUtils.isEmpty(staticToken)) {
                openLoginFragment();
            } else {
                openGadgetListFragment();
            }
        }
    }

    private void openLoginFragment() {
        // Skips the login screen while the activity is being recreated for a configuration change.
        if (!isChangingConfigurations()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LoginFragment.newInstance(GadgetListFragment.class.getCanonicalName(), null))
                    .commitAllowingStateLoss();
        }
    }

    private void openGadgetListFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, GadgetListFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * Puts the lock fragment in the container when AppLocker supplies one; true means the lock
     * screen is showing.
     */
    private boolean isAppLocked() {
        Fragment fragment = AppLocker.checkIfAppLockedAndGetLockFragment(this);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * True only on SUCCESS; a user-recoverable error also shows the Play Services dialog, and any
     * other error is only logged.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                TagLog.i(this, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The subscription fragment has no container, so results are passed to it directly before
        // the default handling.
        if (mSubscriptionFragment != null) {
            mSubscriptionFragment.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void loadBackground() {
        // Null until activity_main has been set.
        final View view = findViewById(android.R.id.background);
        if (view == null) {
            return;
        }
        AppContentSettings instance = AppContentSettings.getInstance();
        // The solid colour goes first, so the view is painted even without an image or before it
        // loads.
        view.setBackgroundColor(instance.getMainBackgroundColor());
        final Photo backgroundImage = instance.getBackgroundImage(this);

        if (backgroundImage == null) {
            return;
        }

        //waiting only for loading view height and width
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The transformation is built from the view, so loading waits for a layout pass
                // with a real size; at zero size the listener stays and tries again on the next
                // pass.
                if (view.getHeight() <= 0 || view.getWidth() <= 0) return;
                Glide.with(MainActivity.this)
                        .load(backgroundImage.getOriginal())
                        .transform(new BackgroundTransformation(MainActivity.this, view))
                        .into(new GlideBackgroundTarget(view));
                // Removed after the first load so later layout passes do not start it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mContentResults != null) {
            // Keeps the async query from calling initViews on a destroyed activity.
            mContentResults.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    /**
     * Static, so it holds no implicit reference to the activity; getActivity may return null once
     * the activity is gone, and that is checked before use.
     */
    private static final class AppContentRequestListener extends BaseErrorRequestListener<RealmAppContent> {
        public AppContentRequestListener(MainActivity activity) {
            super(activity);
        }

        @Override
        public void onRequestFailure(int status, ErrorResponse response) {
            MainActivity activity = (MainActivity) getActivity();
            String code = response.error.code;

            // An app_blocked error locks the app and puts the lock fragment in the container; any
            // other error shows its message as a long toast.
            if ("app_blocked".equals(code)) {
                AppLocker.lockApp(activity);
                if (activity != null) {
                    // With nothing cached yet (a first start) no layout was set, so it is set here.
                    if (!activity.mIsContentSet) {
                        activity.setContentView(R.layout.activity_main);
                    }
                    Fragment fragment = AppLocker.getLockFragment();
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, fragment).commitAllowingStateLoss();
                }
            } else {
                if (activity != null) {
                    Toaster.showLong(activity, response.error.message);
                }
            }
        }

        @Override
        public void onRequestSuccess(RealmAppContent appContent) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity == null) {
                return;
            }
            // A good response unlocks; if the lock screen was up, clearing mIsContentSet lets
            // initViews set theme and layout again and rerun checkAppStatus.
            AppLocker.unlockApp(activity);
            if (activity.mIsAppLocked) {
                activity.mIsContentSet = false;
                activity.initViews();
                activity.mIsAppLocked = false;
            }
        }
    }
}
