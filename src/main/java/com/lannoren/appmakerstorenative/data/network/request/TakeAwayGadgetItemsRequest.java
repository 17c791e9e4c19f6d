/*
 * Requests one page of a widget's take-away catalogue entries. The page can be narrowed to a
 * category, filtered by a search query, or limited to categories or items through elementType. The
 * constructors turn empty inputs into null, so the service call receives null for them.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayGadgetItemsRequest extends RetrofitSpiceRequest<RealmTakeAwayItem.TakeAwayGadgetItemWrapper, LannorenApi> {
    /**
     * Values for elementType; the request passes elementType through as given.
     */
    public static final String SHOW_ONLY_CATEGORIES = "categories";
    public static final String SHOW_ONLY_ITEMS = "items";
    public static final int ITEMS_PER_PAGE = 20;
    private String apiVersion;
    private String appUid;
    private long widgetId;
    private Long categoryId;
    private int page;
    private Integer itemsCount;
    private String searchQuery;
    private String elementType;

    public TakeAwayGadgetItemsRequest(Context context, long widgetId, Long categoryId, int page, String searchQuery, String elementType) {
        super(RealmTakeAwayItem.TakeAwayGadgetItemWrapper.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.page = page;
        // An empty search query leaves the field null, so no search is sent.
        if (!TextUtils.isEmpty(searchQuery))
            this.searchQuery = searchQuery;
        this.elementType = elementType;
        // Category id 0 is treated like null, meaning no category filter.
        if (categoryId != null && categoryId != 0)
            this.categoryId = categoryId;
        this.itemsCount = ITEMS_PER_PAGE;
    }

    /**
     * Here itemsCount comes before page in the argument list. This constructor runs the main one
     * with no search, then replaces the default page size of 20.
     */
    public TakeAwayGadgetItemsRequest(Context context, long widgetId, Long categoryId, int itemsCount, int page, String elementType) {
        this(context, widgetId, categoryId, page, null, elementType);
        this.itemsCount = itemsCount;
    }

    @Override
    public RealmTakeAwayItem.TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        // A search spans all catalogue levels. With the query "soup" searchType is "all_levels".
        // With no query, both searchQuery and searchType are null.
        String searchType = !TextUtils.isEmpty(searchQuery) ? "all_levels" : null;
        return getService().getTakeAwayGadgetItems(apiVersion, appUid, widgetId, categoryId, page, itemsCount, searchQuery, searchType, elementType);
    }
}
