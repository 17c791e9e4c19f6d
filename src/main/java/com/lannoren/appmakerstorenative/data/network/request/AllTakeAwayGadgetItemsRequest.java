/*
 * Fetches one page of take-away items from the Lannoren API through RoboSpice. The constructor
 * reads the API version and key from string resources and keeps the page number and search text.
 * loadDataFromNetwork then passes these to the service call together with a fixed page size.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class AllTakeAwayGadgetItemsRequest extends RetrofitSpiceRequest<RealmTakeAwayItem.TakeAwayGadgetItemWrapper, LannorenApi> {

    /**
     * Page size sent with every call. Callers choose only the page number and cannot change how
     * many items a page holds.
     */
    private static final int ITEMS_PER_PAGE = 10;
    private String apiVersion;
    private String appUid;
    private int page;
    private String searchQuery;

    public AllTakeAwayGadgetItemsRequest(Context context, int page, String searchQuery) {
        super(RealmTakeAwayItem.TakeAwayGadgetItemWrapper.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.page = page;
        this.searchQuery = searchQuery;
    }

    @Override public RealmTakeAwayItem.TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {

        // Clearing the retry policy means RoboSpice does not retry a failed call, so the failure
        // reaches the listener after one attempt.
        setRetryPolicy(null);

        return getService().getTakeAwayGadgetItems(apiVersion, appUid, page, ITEMS_PER_PAGE, searchQuery);
    }
}
