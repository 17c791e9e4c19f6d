/*
 * Asks the API service to start password recovery for an email address by sending {"end_user":
 * {"email": ...}} once with no retries. The API version and app key come from the base request
 * class getters rather than from fields here.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.google.gson.JsonObject;

public class RestorePasswordRequest extends BaseRetrofitSpiceRequest<Void> {
	private JsonObject body;

	public RestorePasswordRequest(Context context, String email) {
		super(context, Void.class);

		body = new JsonObject();

		JsonObject endUser = new JsonObject();
		endUser.addProperty("email", email);
		body.add("end_user", endUser);
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		return getService().restorePassword(getApiVersion(), getAppUid(), body);
	}
}
