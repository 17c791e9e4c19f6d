/*
 * Wraps one fire-and-forget call: it runs a profile request on the given spice manager, built with
 * the given activity. Both listener callbacks are empty, so callers get no signal of success or
 * failure and must read the stored user themselves afterwards.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.LoginShowProfileRequest;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * Refreshes the stored user from the server (after a login, or before an order reads the user's
 * fields). The request stores the user itself, so nothing is left to do with the result; a failure
 * keeps the stored user.
 */
public class LoginUpdateUserInfo {
    /**
     * Passed into each new profile request that updateUserFromServer builds.
     */
    private final Activity mActivity;
    private final AppSpiceManager mSpiceManager;

    public LoginUpdateUserInfo(Activity activity, AppSpiceManager spiceManager) {
        mActivity = activity;
        mSpiceManager = spiceManager;
    }

    public void updateUserFromServer() {
        // Each call starts a fresh request; the listener ignores the returned user.
        mSpiceManager.execute(new LoginShowProfileRequest(mActivity), new RequestListener<RealmUser>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
            }

            @Override
            public void onRequestSuccess(RealmUser realmUser) {
            }
        });
    }
}
