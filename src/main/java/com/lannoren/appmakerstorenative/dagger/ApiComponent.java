/*
 * Each getter returns ApiModule's binding for that type, built once per component where the module
 * scopes it @Singleton; callers reach the component as AMSApplication.apiComponent, as
 * GadgetUpdateService does for getApi.
 */
package com.lannoren.appmakerstorenative.dagger;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.Component;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

/**
 * Exposes the network objects built by ApiModule. One component is kept by the application, so
 * the singletons are shared by every spice service.
 */
@Singleton
@Component(modules = ApiModule.class)
public interface ApiComponent {
    LannorenApi getApi();

    RestAdapter.Builder getRestAdapterBuilder();

    OkHttpClient getOkHttpClient();

    Converter getConverter();

    String getUrl();
}
