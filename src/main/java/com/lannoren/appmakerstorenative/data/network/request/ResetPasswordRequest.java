/*
 * Sends a password reset once through the API service, built from a reset code, a new password and
 * an optional phone.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class ResetPasswordRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	private String apiVersion;
	private String appUid;
	private JsonObject body;

	public ResetPasswordRequest(Context context, String password, String code, String phone) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);

		// The body shape is {"end_user": {"password", "code", "phone"}}. Phone is added only when
		// it is non-empty, because TextUtils.isEmpty treats null and "" alike.
		body = new JsonObject();
		JsonObject endUser = new JsonObject();
		body.add("end_user", endUser);

		endUser.addProperty("password", password);
		endUser.addProperty("code", code);
		if (!TextUtils.isEmpty(phone)) {
			endUser.addProperty("phone", phone);
		}
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		// A null retry policy keeps RoboSpice from re-sending the reset after a failure.
		setRetryPolicy(null);
		return getService().resetPassword(apiVersion, appUid, body);
	}
}
