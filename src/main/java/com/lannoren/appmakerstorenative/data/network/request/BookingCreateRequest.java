/*
 * Posts a new booking for one gadget. The booking object is serialized by Gson into a JSON tree.
 * If the booking has services, a service_assignments_attributes object is added inside
 * widget_booking_data. The tree is then sent with the gadget id, and the call returns no body.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingCreateJson;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.List;

public class BookingCreateRequest extends RetrofitSpiceRequest<Void, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private long addedGadgetId;
    private BookingCreateJson booking;

    public BookingCreateRequest(Context context,
                                long addedGadgetId,
                                BookingCreateJson booking)  {

        super(Void.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.addedGadgetId = addedGadgetId;
        this.booking = booking;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {

        setRetryPolicy(null);

        Gson gson = new Gson();
        // getAsJsonObject requires the booking to serialize to a JSON object. The services block
        // below also needs a widget_booking_data object inside it.
        JsonObject object = gson.toJsonTree(booking).getAsJsonObject();
        List<BookingService> services = booking.getWidgetBookingData().getBookingServices();

        // When ListUtils.isEmpty reports no services, the tree is sent exactly as Gson produced
        // it.
        if(!ListUtils.isEmpty(services)) {
            JsonObject innerObject = object.getAsJsonObject("widget_booking_data");
            JsonObject servicesField = new JsonObject();

            // Services are keyed by their list index as a string. For example, two services become
            // {"0":{"service_id":a},"1":{"service_id":b}}.
            for(int i = 0; i < services.size(); i++) {
                JsonObject serviceObj = new JsonObject();
                serviceObj.addProperty("service_id", services.get(i).getId());
                servicesField.add(String.valueOf(i), serviceObj);
            }

            innerObject.add("service_assignments_attributes", servicesField);
        }

        return getService().createBooking(apiVersion, appUid, addedGadgetId, object);
    }
}
