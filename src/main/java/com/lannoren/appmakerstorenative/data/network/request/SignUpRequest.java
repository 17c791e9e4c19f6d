/*
 * Registers a new end user with the backend, writes the returned user to the local Realm store,
 * saves its token, and then returns the user. All three steps run on the worker thread inside
 * loadDataFromNetwork.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Signs a new end user up. The new user and its token are stored before the listener runs, so the
 * user is signed in, also for a following SMS confirmation.
 */
public class SignUpRequest extends RetrofitSpiceRequest<RealmUser, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private SignUpModel signUpModel;

    public SignUpRequest(Context context, SignUpModel signUpModel) {
        super(RealmUser.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.signUpModel = signUpModel;
    }

    @Override
    public RealmUser loadDataFromNetwork() throws Exception {
        // There is no retry policy, so a failed sign-up is reported once and not sent again.
        setRetryPolicy(null);

        RealmUser realmUser = getService().endUserSignUp(apiVersion, appUid, signUpModel);
        // The local record is updated from the server's answer first. If either store step throws,
        // the request fails and the listener gets an error instead of the user.
        RealmUser.updateUser(realmUser);
        UserToken.saveUserToken(realmUser.getToken());

        return realmUser;
    }

}
