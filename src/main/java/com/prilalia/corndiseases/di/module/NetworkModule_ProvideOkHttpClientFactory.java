/*
 * Presents NetworkModule.provideOkHttpClient as a Dagger Factory for OkHttpClient. It keeps the
 * module and a Context provider; get() obtains a Context and asks the module for a client, and the
 * static helper enforces a non-null result.
 */
package com.prilalia.corndiseases.di.module;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call creates a new client and cache, because this factory performs no caching itself.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
    // Throws immediately if the module returns null, so no consumer receives a missing client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context));
  }
}
