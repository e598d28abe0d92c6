/*
 * Gives a DiseaseFragment its presenter: create wraps a provider, and injectMembers takes one
 * DiseasePresenter from it per call and stores it through injectPresenter, which sets the
 * fragment's package-visible presenter field. That field stays null until this has run.
 */
package com.prilalia.corndiseases.ui.fragment;

import com.prilalia.corndiseases.di.presenter.DiseasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiseaseFragment_MembersInjector implements MembersInjector<DiseaseFragment> {
  private final Provider<DiseasePresenter> presenterProvider;

  public DiseaseFragment_MembersInjector(Provider<DiseasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiseaseFragment> create(
      Provider<DiseasePresenter> presenterProvider) {
    return new DiseaseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiseaseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiseaseFragment instance, DiseasePresenter presenter) {
    instance.presenter = presenter;
  }
}
