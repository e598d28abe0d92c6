/*
 * Turns MainModule.provideMainPresenter into a Dagger Factory. It holds the module and providers
 * for UserManager and CornApi, and each get() resolves both and routes them through the static
 * provideMainPresenter. The static path calls the module method and fails on a null result.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CornApi> apiClientProvider;

  public MainModule_ProvideMainPresenterFactory(MainModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MainPresenter get() {
    // No instance is cached here, so two calls to get() give two distinct MainPresenter objects.
    return provideMainPresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  public static MainModule_ProvideMainPresenterFactory create(MainModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    // A static alternative to the constructor that the object graph uses to obtain this factory.
    return new MainModule_ProvideMainPresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  public static MainPresenter provideMainPresenter(MainModule instance, UserManager userManager, CornApi apiClient) {
    // Guards the non-null contract of the @Provides method by throwing when the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(userManager, apiClient));
  }
}
