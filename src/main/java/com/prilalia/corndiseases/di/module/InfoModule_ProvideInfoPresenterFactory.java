/*
 * Connects InfoModule.provideInfoPresenter to Dagger's Factory interface. The factory keeps the
 * module plus providers for UserManager and CornApi; every get() fetches both from their providers
 * and forwards them to the static provideInfoPresenter. That static method invokes the module and
 * refuses a null return.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.InfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideInfoPresenterFactory implements Factory<InfoPresenter> {
  private final InfoModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CornApi> apiClientProvider;

  public InfoModule_ProvideInfoPresenterFactory(InfoModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public InfoPresenter get() {
    // Because the providers are consulted per call, sharing of UserManager and CornApi depends
    // entirely on how those providers are scoped.
    return provideInfoPresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static InfoModule_ProvideInfoPresenterFactory create(InfoModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    return new InfoModule_ProvideInfoPresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  public static InfoPresenter provideInfoPresenter(InfoModule instance, UserManager userManager, CornApi apiClient) {
    // A null from the module raises an exception here instead of leaking into the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoPresenter(userManager, apiClient));
  }
}
