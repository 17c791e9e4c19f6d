/*
 * Removes one product, size or sub-product from a widget's take-away cart. The item type is mapped
 * to the form the service call expects.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayRemoveItemFromCartRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
	/**
	 * Canonical class name, usable as a RoboSpice cache key for this request type.
	 */
	public static final String CACHE_KEY = TakeAwayRemoveItemFromCartRequest.class.getCanonicalName();

	private final long widgetId;
	private String apiVersion;
	private String appUid;
	private final long itemId;
	private String apiSessionToken;
	private String itemType;

	public TakeAwayRemoveItemFromCartRequest(Context context, long widgetId, String itemType, long itemId) {
		super(Void.class, LannorenApi.class);
		apiVersion = context.getString(com.lannoren.appmakerstorenative.R.string.api_version);
		appUid = context.getString(com.lannoren.appmakerstorenative.R.string.api_key);
		this.widgetId = widgetId;
		this.itemType = itemType;
		this.itemId = itemId;
		this.apiSessionToken = SessionToken.getSessionToken();
	}

	@Override
	public Void loadDataFromNetwork() throws Exception {
		getService().takeAwayRemoveItemFromCart(apiVersion, appUid, widgetId, convertIteTypeToParam(itemType), itemId, apiSessionToken);
		return null;
	}

	/**
	 * Priority 0 is RoboSpice's highest, so removals are scheduled ahead of lower-priority
	 * requests such as the cart listing at 100.
	 */
	@Override public int getPriority() {
		return 0;
	}

	/**
	 * Maps "product", "size" and "subproduct" to their plural forms, and any other value to
	 * "products". itemType must be non-null, because a switch on a null string throws
	 * NullPointerException.
	 */
	private static String convertIteTypeToParam(String itemType) {
		String param;
		switch (itemType) {
			case "product":
				param = "products";
				break;
			case "size":
				param = "sizes";

				break;
			case "subproduct":
				param = "subproducts";
				break;
			default:
				param = "products";
				break;
		}

		return param;
	}
}
