/*
 * Adapts the module's API method to a Dagger Factory. Each get() pulls a RestAdapter builder from
 * its provider, passes it to provideApi and rejects a null result with a NullPointerException that
 * carries the message below. The static create method is what the component calls to wire it.
 */
package com.lannoren.appmakerstorenative.dagger;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideApiFactory implements Factory<LannorenApi> {
  private final ApiModule module;
  private final Provider<RestAdapter.Builder> adapterBuilderProvider;

  public ApiModule_ProvideApiFactory(ApiModule module,
      Provider<RestAdapter.Builder> adapterBuilderProvider) {
    this.module = module;
    this.adapterBuilderProvider = adapterBuilderProvider;
  }

  @Override
  public LannorenApi get() {
    return Preconditions.checkNotNull(
        module.provideApi(adapterBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LannorenApi> create(ApiModule module,
      Provider<RestAdapter.Builder> adapterBuilderProvider) {
    return new ApiModule_ProvideApiFactory(module, adapterBuilderProvider);
  }
}
