/*
 * Sends profile changes to the backend and stores the user the server returns in the local Realm
 * store before handing it back. Unlike sign-up, this request does not touch the stored user token.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Updates the signed-in user's profile and refreshes the local user record.
 */
public class UpdateUserRequest extends RetrofitSpiceRequest<RealmUser, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private SignUpModel signUpModel;

    public UpdateUserRequest(Context context, SignUpModel signUpModel) {
        super(RealmUser.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.signUpModel = signUpModel;
    }

    @Override
    public RealmUser loadDataFromNetwork() throws Exception {
        // There is no retry, so an update is sent at most once per execution.
        setRetryPolicy(null);

        RealmUser realmUser = getService().endUserUpdate(apiVersion, appUid, signUpModel);
        // This runs on the worker thread; if storing fails, the request fails and the listener
        // gets the error instead of the user.
        RealmUser.updateUser(realmUser);

        return realmUser;
    }

}
