/*
 * Fetches the category before or after a given one in a widget's take-away catalogue. It then
 * fills in how many pages of items that category holds, using the page size from
 * TakeAwayGadgetItemsRequest.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayNextCategoryRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {
    /**
     * TakeAwayNextItemRequest uses these same values as the direction sent to the service.
     */
    public static String SEQUENCE_TYPE_NEXT = "next";
    public static String SEQUENCE_TYPE_PREV = "prev";

    private String apiVersion;
    private String appUid;
    private final long widgetId;
    private final long categoryId;
    private String sequenceType;
    public TakeAwayNextCategoryRequest(Context context, long widgetId, long categoryId, boolean isNextSequenceType) {
        super(RealmTakeAwayItem.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.categoryId = categoryId;
        this.sequenceType = isNextSequenceType ? SEQUENCE_TYPE_NEXT : SEQUENCE_TYPE_PREV;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        RealmTakeAwayItem realmTakeAwayItem = getService().getTakeAwayNextCategoryItems(apiVersion, appUid, widgetId, categoryId, sequenceType);
        // The page count is integer division by the page size of 20, plus one. For example, 45
        // items give 45 / 20 + 1 = 3 pages, and 0 items give 1. The response must be non-null
        // here.
        realmTakeAwayItem.setTotalPagesCount(realmTakeAwayItem.getItemsCount() / TakeAwayGadgetItemsRequest.ITEMS_PER_PAGE + 1);
        return realmTakeAwayItem;
    }
}
