/*
 * Adapts APSModule.provideAPSPresenter to Dagger's Factory interface. The factory holds the module
 * and two dependency providers, and each get() pulls current values from those providers and hands
 * them to the module method. The static provideAPSPresenter lets callers skip the factory object
 * entirely.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.APSPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APSModule_ProvideAPSPresenterFactory implements Factory<APSPresenter> {
  private final APSModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CornApi> apiClientProvider;

  public APSModule_ProvideAPSPresenterFactory(APSModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public APSPresenter get() {
    // Both providers are queried on every call, so their own scoping decides whether UserManager
    // and CornApi are shared or rebuilt.
    return provideAPSPresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static APSModule_ProvideAPSPresenterFactory create(APSModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    return new APSModule_ProvideAPSPresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  public static APSPresenter provideAPSPresenter(APSModule instance, UserManager userManager, CornApi apiClient) {
    // checkNotNullFromProvides throws if the module method returns null, because a @Provides
    // method without @Nullable must never yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideAPSPresenter(userManager, apiClient));
  }
}
