/*
 * Fetches one day's bookings for a gadget and caches the received items in Realm before returning
 * the response. Each received item first has any stored item with the same id removed through
 * deleteCascade. It is then tagged with the gadget id. All items are written with insertOrUpdate
 * inside a single transaction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import java.util.List;

public class BookingGetRequest extends RetrofitSpiceRequest<BookingDayJson, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private long addedGadgetId;
    private int year;
    private int month;
    private int day;

    private Context context;

    public BookingGetRequest(Context context, long addedGadgetId, int year,
                             int month,
                             int day)  {

        super(BookingDayJson.class, LannorenApi.class);

        this.context = context;

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.addedGadgetId = addedGadgetId;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public BookingDayJson loadDataFromNetwork() throws Exception {

        setRetryPolicy(null);

        // A network failure throws here, before any Realm instance is opened.
        BookingDayJson booking = getService().getBooking(apiVersion, appUid, addedGadgetId, year, month, day);

        Realm realm = Realm.getDefaultInstance();

        try {
            List<RealmBookingItem> items = booking.getItems();

            // No transaction is started when the day has no items, so an empty day leaves the
            // items already stored untouched.
            if(!ListUtils.isEmpty(items)) {
                realm.beginTransaction();
                for(RealmBookingItem item : items) {
                    // Lookup is by the item's id only, so a stored item with that id is removed
                    // whatever gadget it was tagged with.
                    RealmBookingItem previousItem = realm.where(RealmBookingItem.class)
                            .equalTo("id", item.getId()).findFirst();

                    if(previousItem != null) {
                        previousItem.deleteCascade();
                    }

                    item.setGadgetId(addedGadgetId);
                }
                // Runs after the loop, so every item already carries the gadget id when it is
                // written.
                realm.insertOrUpdate(items);
                realm.commitTransaction();
            }
        } finally {
            // Closed in finally so this thread's Realm instance is released even when a lookup or
            // the insert throws.
            realm.close();
        }

        return booking;
    }
}
