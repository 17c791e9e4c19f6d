/*
 * Logs an end user in through the API and saves the returned user locally. Before the call, the
 * device's push registration id and Android id are attached to the login model, but only when both
 * are present. The server's response is passed to RealmUser.updateUser and then returned to the
 * caller. A failed login call ends the request before any local update takes place.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.login.AndroidDevice;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.gcm.DeviceRegister;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class EndUserLoginRequest extends RetrofitSpiceRequest<RealmUser, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private Context context;
    private LoginModel loginModel;

    public EndUserLoginRequest(Context context, LoginModel loginModel) {
        super(RealmUser.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.loginModel = loginModel;
        this.context = context;
    }

    @Override
    public RealmUser loadDataFromNetwork() throws Exception {
        // Clearing the retry policy makes a failed login fail once instead of being sent again,
        // which matters because each attempt posts credentials.
        setRetryPolicy(null);

        String registrationId = DeviceRegister.getRegistrationId(context);
        String androidId = AndroidIdDeviceParameter.generateAndroidId(context);
        // The device is attached only when both ids are non-empty; if either is missing, the login
        // model goes out without a device and is otherwise unchanged.
        if (!TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(androidId)) {
            AndroidDevice device = new AndroidDevice(registrationId, androidId);
            loginModel.setAndroidDevice(device);
        }

        RealmUser realmUser = getService().endUserLogin(apiVersion, appUid, loginModel);
        // The local user record is refreshed from the response before it is returned, so code that
        // reads the stored user after success sees the new data.
        RealmUser.updateUser(realmUser);

        return realmUser;
    }

}
