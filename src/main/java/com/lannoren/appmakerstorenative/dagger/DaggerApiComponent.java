/*
 * Wires the module's providers into a component that hands out the API, the RestAdapter builder,
 * the OkHttp client, the converter and the server URL. initialize builds the provider graph in
 * dependency order, so each provider exists before the ones that take it. Every provider except
 * the URL one is wrapped in DoubleCheck, which calls the underlying factory once and returns that
 * same instance afterwards, giving one of each per component instance.
 */
package com.lannoren.appmakerstorenative.dagger;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.Converter;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;
  private Provider<GsonBuilder> provideGsonBuilderProvider;
  private Provider<Converter> provideConverterProvider;
  private Provider<String> provideServerUrlProvider;
  private Provider<RestAdapter.Builder> provideRestAdapterBuilderProvider;
  private Provider<LannorenApi> provideApiProvider;
  private ApiModule apiModule;

  private DaggerApiComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));
    this.provideRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideRequestInterceptorFactory.create(builder.apiModule));
    this.provideGsonBuilderProvider = DoubleCheck.provider(ApiModule_ProvideGsonBuilderFactory.create(builder.apiModule));
    this.provideConverterProvider = DoubleCheck.provider(ApiModule_ProvideConverterFactory.create(builder.apiModule, provideGsonBuilderProvider));
    // Not wrapped, matching the unscoped URL method; its value is fixed into the cached
    // RestAdapter builder the first time that builder is created.
    this.provideServerUrlProvider = ApiModule_ProvideServerUrlFactory.create(builder.apiModule);
    this.provideRestAdapterBuilderProvider = DoubleCheck.provider(ApiModule_ProvideRestAdapterBuilderFactory.create(builder.apiModule, provideOkHttpClientProvider, provideRequestInterceptorProvider, provideConverterProvider, provideServerUrlProvider));
    this.provideApiProvider = DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule, provideRestAdapterBuilderProvider));
    this.apiModule = builder.apiModule;
  }

  @Override
  public LannorenApi getApi() {  
    return provideApiProvider.get();
  }

  @Override
  public RestAdapter.Builder getRestAdapterBuilder() {  
    return provideRestAdapterBuilderProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {  
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Converter getConverter() {  
    return provideConverterProvider.get();
  }

  /**
   * Calls the module directly rather than through the provider, so it reads the URL again on each
   * call and can differ from the endpoint already fixed in the cached builder.
   */
  @Override
  public String getUrl() {  
    return Preconditions.checkNotNull(
        apiModule.provideServerUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private ApiModule apiModule;
    
    private Builder() {  
    }
    
    public ApiComponent build() {  
      // The module's only constructor takes a Context, so there is no default, and build stops
      // here when apiModule() was never called.
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }
    
    public Builder apiModule(ApiModule apiModule) {  
      // A null module is rejected here with a NullPointerException, before build is reached.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
