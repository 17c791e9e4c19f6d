/*
 * Fetches the item before or after a given item in a widget's take-away catalogue with one service
 * call and no retries. The direction flag maps to the "next" or "prev" constants kept in
 * TakeAwayNextCategoryRequest, so both request types send the same values.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayNextItemRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {
	private String apiVersion;
	private String appUid;
	private final long widgetId;
	private final long itemId;
	private String sequenceType;

	public TakeAwayNextItemRequest(Context context, long widgetId, long itemId, boolean isNextSequenceType) {
		super(RealmTakeAwayItem.class, LannorenApi.class);
		apiVersion = context.getString(com.lannoren.appmakerstorenative.R.string.api_version);
		appUid = context.getString(com.lannoren.appmakerstorenative.R.string.api_key);
		this.widgetId = widgetId;
		this.itemId = itemId;
		this.sequenceType = isNextSequenceType ? TakeAwayNextCategoryRequest.SEQUENCE_TYPE_NEXT : TakeAwayNextCategoryRequest.SEQUENCE_TYPE_PREV;

	}

	@Override
	public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		return getService().getTakeAwayNextItem(apiVersion, appUid, widgetId, itemId, sequenceType);
	}
}
