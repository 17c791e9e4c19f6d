/*
 * Fetches the carts linked to a promo widget for the current session with one service call and
 * returns them as PromoCarts. All arguments are fixed when the request is built.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.PromoCarts;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Loads the session's carts of the shops shown by a promo widget.
 */
public class PromoShowCartItemsRequest extends RetrofitSpiceRequest<PromoCarts, LannorenApi> {
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	private String apiSessionToken;

	public PromoShowCartItemsRequest(Context context, long widgetId) {
		super(PromoCarts.class, LannorenApi.class);
		this.apiVersion = context.getString(R.string.api_version);
		this.appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		// The session token is read once, here, so a token that changes between building and
		// running the request is not used.
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public PromoCarts loadDataFromNetwork() throws Exception {
		// With no retry policy, a failure goes straight to the listener.
		setRetryPolicy(null);
		return getService().promoShowCartItems(apiVersion, appUid, widgetId, apiSessionToken);
	}
}
