/*
 * Wraps ApiModule.provideApiRestAdapter as a Dagger Factory. It stores the module and an
 * OkHttpClient provider, and get() asks that provider for a client before calling the module
 * method. get() itself builds a new RestAdapter on each call.
 */
package com.prilalia.corndiseases.di.module;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideApiRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideApiRestAdapterFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestAdapter get() {
    // The client comes from the provider at call time, so the adapter uses whatever OkHttpClient
    // that provider currently supplies.
    return provideApiRestAdapter(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideApiRestAdapterFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApiRestAdapterFactory(module, okHttpClientProvider);
  }

  public static RestAdapter provideApiRestAdapter(ApiModule instance, OkHttpClient okHttpClient) {
    // Fails fast with an exception if the module returns null, instead of passing null on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRestAdapter(okHttpClient));
  }
}
