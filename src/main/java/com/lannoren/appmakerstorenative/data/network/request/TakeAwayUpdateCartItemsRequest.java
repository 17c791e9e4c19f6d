/*
 * Sends a caller-built cart update entity to the backend for a widget, after writing the session
 * token into it. The call returns nothing.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Replaces the quantities and checkout choices of the session's cart.
 */
public class TakeAwayUpdateCartItemsRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	/**
	 * This is the caller's own object, not a copy, and it is sent whole as the request body.
	 */
	private final TakeAwayUpdateCartEntity request;
	private final long widgetId;
	private String apiVersion;
	private String appUid;

	public TakeAwayUpdateCartItemsRequest(Context context, long widgetId, TakeAwayUpdateCartEntity request) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.request = request;
		// Writes the token into the passed entity, so the caller's object changes as a side
		// effect. The token used is the one current at construction.
		this.request.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		getService().takeAwayUpdateCartItems(apiVersion, appUid, widgetId, request);
		return null;
	}
}
