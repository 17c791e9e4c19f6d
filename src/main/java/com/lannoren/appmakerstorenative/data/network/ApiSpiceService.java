/*
 * RoboSpice service that runs Retrofit requests for the LannorenApi interface on three worker
 * threads. It takes its converter, RestAdapter builder, OkHttp client and server URL from an
 * ApiComponent obtained from the application.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.AMSApplication;
import com.lannoren.appmakerstorenative.dagger.ApiComponent;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;
import com.squareup.okhttp.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

public class ApiSpiceService extends RetrofitGsonSpiceService {

    private ApiComponent mApiComponent;

    public ApiSpiceService () {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // add the client interface you wish to use :
        this.addRetrofitInterface(LannorenApi.class);
    }

    @Override
    public int getThreadCount() {
        return 3;
    }

    public ApiComponent getApiComponent() {
        // Fetched on first use rather than in the constructor, then cached, so every factory
        // method below reads from the same component.
        if (mApiComponent == null){
            mApiComponent = AMSApplication.Companion.get(this).getApiComponent();
        }
        return mApiComponent;
    }

    @Override
    protected Converter createConverter() {
        return getApiComponent().getConverter();
    }

    /**
     * Not an override here; it is the hook that the HTTPS subclass overrides to adjust the client.
     */
    protected OkHttpClient getOkHttpClient(){
        return getApiComponent().getOkHttpClient();
    }


    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
            return getApiComponent().getRestAdapterBuilder();
    }

    @Override
    protected String getServerUrl() {
        return getApiComponent().getUrl();
    }


}
