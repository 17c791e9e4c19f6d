/*
 * Loads a widget's current take-away cart as an order, identified by the session token read at
 * construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayShowCartItemsRequest extends RetrofitSpiceRequest<TakeAwayOrder, LannorenApi> {
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	private String apiSessionToken;

	public TakeAwayShowCartItemsRequest(Context context, long widgetId) {
		super(TakeAwayOrder.class, LannorenApi.class);
		this.apiVersion = context.getString(R.string.api_version);
		this.appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public TakeAwayOrder loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		return getService().takeAwayShowCartItems(apiVersion, appUid, widgetId, apiSessionToken);
	}

	/**
	 * 100 is RoboSpice's low priority, so pending cart changes queued at 0 are scheduled before
	 * this listing.
	 */
	@Override public int getPriority() {
		return 100;
	}
}
