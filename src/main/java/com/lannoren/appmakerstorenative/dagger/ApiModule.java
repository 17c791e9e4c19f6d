/*
 * Supplies the networking stack as injectable values: an OkHttp client with fixed timeouts, a Gson
 * builder with custom type adapters wrapped in a Retrofit converter, a request interceptor that
 * adds headers and a locale parameter, and a RestAdapter builder that combines these with the
 * server URL. The API implementation is created from that builder. Every provider except the
 * server URL is a singleton, so within one component the URL is read when the builder is first
 * created, and later property changes do not reach that builder.
 */
package com.lannoren.appmakerstorenative.dagger;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.BuildConfig;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.network.CountryDeserializer;
import com.lannoren.appmakerstorenative.data.network.DeliveryLocationSerializerDeserializer;
import com.lannoren.appmakerstorenative.data.network.ErrorDetailsDeserializer;
import com.lannoren.appmakerstorenative.data.network.FormValueDeserializer;
import com.lannoren.appmakerstorenative.data.network.GadgetDeserializer;
import com.lannoren.appmakerstorenative.data.network.RealmListLongDeserializer;
import com.lannoren.appmakerstorenative.data.network.RealmListStringDeserializer;
import com.lannoren.appmakerstorenative.data.network.RealmUserDeserializer;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmList;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

@Module
public class ApiModule {
    /**
     * Application context, so the singletons built here do not hold an activity.
     */
    private Context mContext;

    public ApiModule(Context context) {
        mContext = context.getApplicationContext();
    }

    @Provides
    @Singleton
    public LannorenApi provideApi(RestAdapter.Builder adapterBuilder) {
        // Each call builds a new adapter; as a singleton this runs once per component.
        RestAdapter adapter = adapterBuilder.build();
        return adapter.create(LannorenApi.class);
    }

    @Provides
    @Singleton
    public GsonBuilder provideGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        // Returned as a builder; the converter provider calls create() on it. The type tokens keep
        // the generic arguments, so the last two deserializers apply only to RealmList<RealmLong>
        // and RealmList<RealmString>, not to other RealmList types.
        gson
                .registerTypeAdapter(FormValue.class, new FormValueDeserializer())
                .registerTypeAdapter(ErrorResponse.Details.class, new ErrorDetailsDeserializer())
                .registerTypeAdapter(RealmGadget.class, new GadgetDeserializer())
                .registerTypeAdapter(Country.class, new CountryDeserializer())
                .registerTypeAdapter(DeliveryLocation.class, new DeliveryLocationSerializerDeserializer())
                .registerTypeAdapter(RealmUser.class, new RealmUserDeserializer())
                .registerTypeAdapter(new TypeToken<RealmList<RealmLong>>(){}.getType(), new RealmListLongDeserializer())
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>(){}.getType(), new RealmListStringDeserializer());
        return gson;
    }

    @Provides
    @Singleton
    public RestAdapter.Builder provideRestAdapterBuilder(OkHttpClient okHttpClient, RequestInterceptor requestInterceptor, Converter converter, String serverUrl) {
        RestAdapter.Builder retrofit = new RestAdapter.Builder();
        retrofit.setEndpoint(serverUrl)
                .setConverter(converter)
                .setClient(new OkClient(okHttpClient))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(requestInterceptor);
        return retrofit;
    }

    @Provides
    @Singleton
    public RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // Runs on every request, so the token and locale are read each time and a login or
                // language change applies without rebuilding the adapter.
                request.addHeader("User-Agent", "SampleTemplate");

                String tokenId = UserToken.getStaticToken();
                // With no stored token the request is sent without an Authorization header.
                if (tokenId != null)
                    request.addHeader("Authorization", "Token token=" + tokenId);

                // Language code of the current locale; for example "en" adds force_locale=en, and
                // an empty language adds nothing.
                String lang = mContext.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(lang)) {
                    request.addQueryParam("force_locale", lang);
                }
            }
        };
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // In OkHttp a value of 0 means no read timeout, so a slow response is waited on
        // indefinitely; connects give up after 90 s and writes after 60 s.
        okHttpClient.setReadTimeout(0, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(90, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
        return okHttpClient;
    }

    @Provides
    @Singleton
    public Converter provideConverter(GsonBuilder gsonBuilder) {
        // Builds the Gson instance from the singleton builder once, when the converter is first
        // requested.
        return new GsonConverter(gsonBuilder.create());
    }

    /**
     * Not a singleton, so a new call is made for each request of the value. The system property
     * "ams.api.domain" points the app at another backend.
     */
    @Provides
    public String provideServerUrl() {
        return System.getProperty("ams.api.domain", BuildConfig.API_DOMAIN);
    }
}
