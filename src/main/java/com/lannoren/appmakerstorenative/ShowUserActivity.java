/*
 * Hosts one of three user screens, login, profile view or profile edit, chosen by the mode extra.
 * The static helpers start it for a result from a fragment. The result stays RESULT_CANCELED
 * unless a login succeeds in login mode, which returns RESULT_OK and closes the screen.
 */
package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.lannoren.appmakerstorenative.fragments.login.LoginEditProfile;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginProfileMenuFragment;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

/**
 * Shows UI for managing current user
 */
public class ShowUserActivity extends BaseAppActivity implements LoginFragment.LoginListener {

    /**
     * Request codes passed by the start helpers, so the calling fragment can tell the screens
     * apart in onActivityResult.
     */
    public static final int REQUEST_LOGIN = 10;
    public static final int REQUEST_SHOW_PROFILE = 11;
    public static final int REQUEST_EDIT_PROFILE = 12;

    public static final int RESULT_LOGOUT = 11;

    /**
     * Intent extra key holding one of the MODE_ values.
     */
    public static final String ARG_MODE = "mode";

    private static final int MODE_LOGIN = 1;
    private static final int MODE_SHOW_PROFILE = 2;
    private static final int MODE_EDIT_PROFILE = 3;

    private int mMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_user);
        adjustActionBar();
        // A missing mode extra falls back to login, and an unknown value adds no fragment.
        // Fragments are added only on first creation, since the fragment manager restores them
        // after recreation.
        mMode = getIntent().getIntExtra(ARG_MODE, MODE_LOGIN);
        if (savedInstanceState == null) {
            switch (mMode) {
                case MODE_LOGIN:
                    // Login gets all the intent extras, including the mode.
                    showFragment(LoginFragment.newInstance(null, getIntent().getExtras()));
                    break;
                case MODE_SHOW_PROFILE:
                    showFragment(LoginProfileMenuFragment.newInstance());
                    break;
                case MODE_EDIT_PROFILE:
                    showFragment(LoginEditProfile.newInstance());
                    break;
            }
        }
        // Default result; only onLoginSuccess replaces it.
        setResult(RESULT_CANCELED);
    }

    private void adjustActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBarUtils.setColor(supportActionBar);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like back, closing the screen with whatever result is set.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public static void startShowProfile(Fragment with) {
        Bundle params = Bundle.EMPTY;
        start(with, MODE_SHOW_PROFILE, params, REQUEST_SHOW_PROFILE);
    }

    public static void startWithLogin(Fragment with) {
        Bundle params = Bundle.EMPTY;
        start(with, MODE_LOGIN, params, REQUEST_LOGIN);
    }

    public static void startWithEditProfile(Fragment with) {
        start(with, MODE_EDIT_PROFILE, Bundle.EMPTY, 0);
    }

    private static void start(Activity with, int mode, Bundle params, int request) {
        Intent intent = new Intent(with, ShowUserActivity.class);
        intent.putExtras(params);
        intent.putExtra(ARG_MODE, mode);
        with.startActivityForResult(intent, request);
    }

    /**
     * Params are copied first and the mode after, so a mode key inside params is overwritten.
     */
    private static void start(Fragment with, int mode, Bundle params, int request) {
        Intent intent = new Intent(with.getActivity(), ShowUserActivity.class);
        intent.putExtras(params);
        intent.putExtra(ARG_MODE, mode);
        with.startActivityForResult(intent, request);
    }

    @Override
    public void onLoginSuccess() {
        // Only in login mode does a successful login return RESULT_OK and close the screen; other
        // modes keep running.
        if (mMode == MODE_LOGIN) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
