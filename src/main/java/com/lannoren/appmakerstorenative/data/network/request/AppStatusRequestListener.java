/*
 * Chooses the screen to show once the app status request finishes. On success it shows the login
 * screen when the app is protected and no user token is stored, and the gadget list otherwise. On
 * failure it only shows a short error toast. Both screens replace the content of R.id.container
 * through the FragmentManager given at construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.utils.Toaster;

public final class AppStatusRequestListener extends BaseErrorRequestListener<RealmAppStatus> {

    private FragmentManager fragmentManager;
    private Activity mActivity;

    public AppStatusRequestListener(Activity context, FragmentManager fragmentManager) {
        super(context);
        this.mActivity = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
        Toaster.showShort(mActivity, R.string.error_request_error);
    }

    @Override
    public void onRequestSuccess(RealmAppStatus realmAppStatus) {

        String token = UserToken.getStaticToken();

        // TextUtils.isEmpty treats a null token and an empty token alike, so either one sends a
        // protected app to login. An unprotected app always goes to the gadget list.
        if (realmAppStatus.isProtection() && TextUtils.isEmpty(token)) {
            showLoginFragment();
        } else {
            showGadgetListFragment();
        }
    }

    private void showLoginFragment() {
        // The login fragment is given the gadget list's canonical class name plus null as its
        // second argument.
        fragmentManager.beginTransaction()
                .replace(R.id.container, LoginFragment.newInstance(GadgetListFragment.class.getCanonicalName(), null))
                .commit();
    }

    private void showGadgetListFragment() {
        // replace removes whatever fragment is in the container first, so repeated successful
        // responses swap screens rather than stacking them.
        fragmentManager.beginTransaction().replace(R.id.container, GadgetListFragment.newInstance()).commit();
    }
}
