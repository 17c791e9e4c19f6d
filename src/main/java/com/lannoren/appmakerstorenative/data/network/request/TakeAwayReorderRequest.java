/*
 * Asks the backend to rebuild a cart from an earlier order and returns the resulting
 * TakeAwayOrder. Unlike the other take-away requests, the session token travels inside a JSON body
 * built at run time instead of as a separate argument.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Puts the products of a past order into the session's cart and returns that cart.
 */
public class TakeAwayReorderRequest extends RetrofitSpiceRequest<TakeAwayOrder, LannorenApi> {
	private final long widgetId;
	private final long orderId;
	private String apiVersion;
	private String appUid;
	private String apiSessionToken;

	public TakeAwayReorderRequest(Context context, long widgetId, long orderId) {
		super(TakeAwayOrder.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.orderId = orderId;
		// The token is read once, at construction, and only placed into the body when the request
		// runs.
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public TakeAwayOrder loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		// The body is built fresh on each run and holds the single key api_session_token, which
		// the service call sends along with the two ids.
		JsonObject body = new JsonObject();
		body.addProperty("api_session_token", apiSessionToken);
		return getService().takeAwayReorder(apiVersion, appUid, widgetId, orderId, body);
	}
}
