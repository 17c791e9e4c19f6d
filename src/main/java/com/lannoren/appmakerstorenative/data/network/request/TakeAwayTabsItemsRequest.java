/*
 * Returns the tab items of a take-away widget. It uses the Realm copy when its updatedAt matches
 * the widget's recorded update time, and refetches otherwise. A fresh result is stored only when
 * that update record exists, stamped with its time so the next call can use the cache.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class TakeAwayTabsItemsRequest extends RetrofitSpiceRequest<TakeAwayTabsGadgetItems, LannorenApi> {
	private String apiVersion;
	private String appUid;
	private long widgetId;

	public TakeAwayTabsItemsRequest(Context context, long widgetId) {
		super(TakeAwayTabsGadgetItems.class, LannorenApi.class);
		apiVersion = context.getString(R.string.api_version);
		appUid = context.getString(R.string.api_key);
		this.widgetId = widgetId;
	}

	@Override
	public TakeAwayTabsGadgetItems loadDataFromNetwork() throws Exception {
		setRetryPolicy(null);
		TakeAwayTabsGadgetItems gadgetItems;
		Realm realm = Realm.getDefaultInstance();
		try {
			WidgetUpdates widgetUpdates = realm.where(WidgetUpdates.class).equalTo("id", widgetId).findFirst();
			TakeAwayTabsGadgetItems takeAwayTabsGadgetItems = realm.where(TakeAwayTabsGadgetItems.class).equalTo("id", widgetId).findFirst();
			// A missing update record, a missing stored copy or a differing timestamp forces a
			// network fetch. Equal timestamps, such as 5 and 5, reuse the stored copy.
			if (widgetUpdates == null || takeAwayTabsGadgetItems == null || takeAwayTabsGadgetItems.getUpdatedAt() != widgetUpdates.getUpdatedAt()) {
				gadgetItems = getService().getTakeAwayTabsItems(apiVersion, appUid, widgetId);
				if (widgetUpdates != null) {
					gadgetItems.setId(widgetId);
					gadgetItems.setUpdatedAt(widgetUpdates.getUpdatedAt());
					realm.executeTransaction(realm1 -> {
						// Deleting every stored tabs object first keeps at most one in Realm,
						// whichever widget it belonged to.
						realm1.delete(TakeAwayTabsGadgetItems.class);
						realm1.insertOrUpdate(gadgetItems);
					});
				}
			} else {
				// copyFromRealm detaches the object, so it stays readable after the finally block
				// closes the Realm.
				return realm.copyFromRealm(takeAwayTabsGadgetItems);
			}
			return gadgetItems;
		} finally {
			realm.close();
		}
	}
}
