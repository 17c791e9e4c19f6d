/*
 * Serializes the location with the custom-field mapping and wraps it in a body object before
 * posting. The server's answer is parsed back into a DeliveryLocation.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.network.DeliveryLocationSerializerDeserializer;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Stores a new delivery address of the signed-in user, sent under "location", and returns it with
 * its server id.
 */
public class CreateDeliveryLocationRequest extends RetrofitSpiceRequest<DeliveryLocation, LannorenApi> {

    private String apiVersion;
    private String appUid;
    /**
     * Held by reference until the request runs, so changes made to the object before then are
     * sent.
     */
    private DeliveryLocation deliveryLocation;

    public CreateDeliveryLocationRequest(Context context, DeliveryLocation deliveryLocation) {
        super(DeliveryLocation.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.deliveryLocation = deliveryLocation;
    }

    @Override
    public DeliveryLocation loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        JsonObject body = new JsonObject();
        // serialize is called directly rather than through a Gson, so it gets a null context,
        // which it never reads. The body becomes {"location": {..., "custom_fields": {"7": "back
        // door"}}}.
        body.add("location", new DeliveryLocationSerializerDeserializer().serialize(deliveryLocation, DeliveryLocation.class, null));
        // No retries are set, so a failed create reaches the listener once and is not posted
        // again.
        return getService().createDeliveryLocation(apiVersion, appUid, body);
    }
}
