/*
 * Fetches the logged-in end user's profile and refreshes the local user record with it. The
 * default retry policy is kept.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class LoginShowProfileRequest extends RetrofitSpiceRequest<RealmUser, LannorenApi> {

    private String apiVersion;
    private String appUid;

    public LoginShowProfileRequest(Context context) {
        super(RealmUser.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public RealmUser loadDataFromNetwork() throws Exception {
        RealmUser result = getService().getLoginUserItem(apiVersion, appUid);
        // A null response skips the local update, and null is returned to the caller as it is.
        if (result != null) {
            RealmUser.updateUser(result);
        }

        return result;
    }

}
