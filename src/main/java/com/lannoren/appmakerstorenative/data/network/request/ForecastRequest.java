/*
 * Unlike most requests here, it sends no app key, only the API version, the coordinates and the
 * locale. Each is passed to the service as text, exactly as the caller gives it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Loads the ten-day forecast of a place, in the given language.
 */
public class ForecastRequest extends RetrofitSpiceRequest<ForecastItem, LannorenApi> {

    private String apiVersion;
    /**
     * Coordinates are kept as strings, so the caller controls their formatting, such as the number
     * of decimals.
     */
    private String latitude;
    private String longitude;
    private String locale;

    public ForecastRequest(Context context, String latitude, String longitude, String locale) {
        super(ForecastItem.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        this.latitude = latitude;
        this.longitude = longitude;
        this.locale = locale;
    }

    @Override
    public ForecastItem loadDataFromNetwork() throws Exception {
        // Retries are off, so a failure goes straight to the listener.
        setRetryPolicy(null);
        return getService().getForecastItem(apiVersion, latitude, longitude, locale);
    }
}
