/*
 * Base for requests against LannorenApi that reads the API version and app key string resources
 * once, in the constructor, so subclasses can add them to calls through the getters without
 * holding the Context.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public abstract class BaseRetrofitSpiceRequest<T> extends
        RetrofitSpiceRequest<T, LannorenApi> {

    private String apiVersion;
    private String appUid;

    public BaseRetrofitSpiceRequest(Context context, Class<T> clazz) {
        super(clazz, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
    }

    protected String getApiVersion () {
        return apiVersion;
    }

    protected String getAppUid() {
        return appUid;
    }

}
