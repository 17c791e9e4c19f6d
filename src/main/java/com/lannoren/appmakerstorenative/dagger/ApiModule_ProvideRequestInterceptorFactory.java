/*
 * Factory for the RequestInterceptor binding: get calls provideRequestInterceptor anew on each
 * call and keeps no instance itself, and checkNotNull turns a null result into a
 * NullPointerException carrying the message shown; create is its static constructor.
 */
package com.lannoren.appmakerstorenative.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.RequestInterceptor;

/**
 * Returns the interceptor that adds the token and locale to each request. A null interceptor is
 * rejected at once.
 */
public final class ApiModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideRequestInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(ApiModule module) {
    return new ApiModule_ProvideRequestInterceptorFactory(module);
  }
}
