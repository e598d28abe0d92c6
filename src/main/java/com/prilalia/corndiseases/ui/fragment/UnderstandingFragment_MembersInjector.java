/*
 * Dagger members injector that sets UnderstandingFragment's apiClient field from a CornApi
 * provider.
 */
package com.prilalia.corndiseases.ui.fragment;

import com.prilalia.corndiseases.api.CornApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderstandingFragment_MembersInjector implements MembersInjector<UnderstandingFragment> {
  private final Provider<CornApi> apiClientProvider;

  public UnderstandingFragment_MembersInjector(Provider<CornApi> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<UnderstandingFragment> create(Provider<CornApi> apiClientProvider) {
    return new UnderstandingFragment_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(UnderstandingFragment instance) {
    // Reads the provider on every injection. injectApiClient is static, so the field can also be
    // set without an injector instance.
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectApiClient(UnderstandingFragment instance, CornApi apiClient) {
    instance.apiClient = apiClient;
  }
}
