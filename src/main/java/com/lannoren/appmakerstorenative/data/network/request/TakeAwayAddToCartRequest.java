/*
 * Sends a caller-built item entity to a widget's take-away cart, stamped with the current session
 * token. The constructor writes the token into the caller's own entity object, so the caller sees
 * that change as well.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayAddToCartRequest extends RetrofitSpiceRequest<TakeAwayAddToCartResponse, LannorenApi> {
	/**
	 * Canonical class name, usable as a RoboSpice cache key for this request type.
	 */
	public static final String CACHE_KEY = TakeAwayAddToCartRequest.class.getCanonicalName();

	private final TakeAwayAddToCartEntity request;
	private final long widgetId;
	private String apiVersion;
	private String appUid;

	public TakeAwayAddToCartRequest(Context context, long widgetId, TakeAwayAddToCartEntity request) {
		super(TakeAwayAddToCartResponse.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.request = request;
		this.request.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public TakeAwayAddToCartResponse loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		// request.item must be non-null here. When the item carries sub-products, it is marked
		// isNew before it is sent.
		if (!ListUtils.isEmpty(request.item.subProductIds)) {
			request.item.isNew = true;
		}
		return getService().takeAwayAddToCart(apiVersion, appUid, widgetId, request);
	}
}
