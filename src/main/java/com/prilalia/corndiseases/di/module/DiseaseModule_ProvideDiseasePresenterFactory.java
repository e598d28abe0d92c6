/*
 * Bridges DiseaseModule.provideDiseasePresenter to Dagger's Factory contract. The constructor only
 * stores the module and the UserManager and CornApi providers; the actual work happens in get(),
 * which resolves both dependencies and delegates to the static helper. That helper calls the
 * module method and rejects a null result.
 */
package com.prilalia.corndiseases.di.module;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.di.presenter.DiseasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiseaseModule_ProvideDiseasePresenterFactory implements Factory<DiseasePresenter> {
  private final DiseaseModule module;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CornApi> apiClientProvider;

  public DiseaseModule_ProvideDiseasePresenterFactory(DiseaseModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DiseasePresenter get() {
    // Dependencies are resolved lazily, at the moment a presenter is requested, not when the
    // factory is constructed.
    return provideDiseasePresenter(module, userManagerProvider.get(), apiClientProvider.get());
  }

  /**
   * create is the same as the constructor; it exists so the object graph can build factories
   * through a static entry point.
   */
  public static DiseaseModule_ProvideDiseasePresenterFactory create(DiseaseModule module, Provider<UserManager> userManagerProvider, Provider<CornApi> apiClientProvider) {
    return new DiseaseModule_ProvideDiseasePresenterFactory(module, userManagerProvider, apiClientProvider);
  }

  public static DiseasePresenter provideDiseasePresenter(DiseaseModule instance, UserManager userManager, CornApi apiClient) {
    // Throws rather than returning null if the module's method produces no presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideDiseasePresenter(userManager, apiClient));
  }
}
