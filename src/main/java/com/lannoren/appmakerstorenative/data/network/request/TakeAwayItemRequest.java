/*
 * Loads one take-away product by widget id and product id and returns it as a RealmTakeAwayItem;
 * this request stores nothing locally.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Fetches one product of the widget by its id.
 */
public class TakeAwayItemRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {
	private String apiVersion;
	private String appUid;
	private final long widgetId;
	/**
	 * Same shape as the category request, but the id is a product id and goes to a different
	 * service method.
	 */
	private final long itemId;

	public TakeAwayItemRequest(Context context, long widgetId, long itemId) {
		super(RealmTakeAwayItem.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
		this.itemId = itemId;
	}

	@Override
	public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
		// There is no retry, so a failure is passed on once.
		setRetryPolicy(null);
		return getService().getTakeAwayGadgetItem(apiVersion, appUid, widgetId, itemId);
	}
}
