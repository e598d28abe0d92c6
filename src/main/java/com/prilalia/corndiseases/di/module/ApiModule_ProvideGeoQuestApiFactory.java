/*
 * Exposes ApiModule.provideGeoQuestApi as a Dagger Factory for CornApi. get() fetches a
 * RestAdapter from its provider and has the module create the CornApi proxy from it, so each call
 * yields a proxy built on whatever adapter the provider returns.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.api.CornApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideGeoQuestApiFactory implements Factory<CornApi> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ApiModule_ProvideGeoQuestApiFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public CornApi get() {
    return provideGeoQuestApi(module, restAdapterProvider.get());
  }

  public static ApiModule_ProvideGeoQuestApiFactory create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ApiModule_ProvideGeoQuestApiFactory(module, restAdapterProvider);
  }

  public static CornApi provideGeoQuestApi(ApiModule instance, RestAdapter restAdapter) {
    // The null check turns a missing CornApi into an immediate exception here, not a later
    // NullPointerException inside a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoQuestApi(restAdapter));
  }
}
