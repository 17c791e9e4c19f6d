/*
 * Adds or removes one product in a widget's take-away cart with a single call, chosen by the isAdd
 * flag. The session token is read when the request is built, not when it runs.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayAddRemoveCartFastRequest extends RetrofitSpiceRequest<TakeAwayAddToCartResponse, LannorenApi> {
	private final TakeAwayAddToCartEntity request;
	private final long widgetId;
	private String apiVersion;
	private String appUid;
	private long productId;
	private boolean isAdd;

	public TakeAwayAddRemoveCartFastRequest(Context context, long widgetId, long productId, boolean isAdd) {
		super(TakeAwayAddToCartResponse.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.isAdd = isAdd;
		this.productId = productId;
		// The add call posts this entity with no item, so only the token and the product id in the
		// call say what to add. Removal sends just the token.
		this.request = new TakeAwayAddToCartEntity();
		this.request.item = null;
		this.request.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public TakeAwayAddToCartResponse loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		if (isAdd) {
			return getService().takeAwayAddToCartFast(apiVersion, appUid, widgetId, productId, request);
		} else {
			return getService().takeAwayRemoveFromCartFast(apiVersion, appUid, widgetId, productId, request.apiSessionToken);
		}
	}

	/**
	 * In RoboSpice a lower number means a higher priority. 0 puts this cart change ahead of the
	 * cart listing request, which uses 100.
	 */
	@Override public int getPriority() {
		return 0;
	}
}
