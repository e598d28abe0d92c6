/*
 * Supplies an APSFragment with its presenter: injectMembers asks the provider for an APSPresenter
 * each time it runs and writes it into the fragment's presenter field through injectPresenter,
 * which can also be called directly with a ready presenter.
 */
package com.prilalia.corndiseases.ui.fragment;

import com.prilalia.corndiseases.di.presenter.APSPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APSFragment_MembersInjector implements MembersInjector<APSFragment> {
  private final Provider<APSPresenter> presenterProvider;

  public APSFragment_MembersInjector(Provider<APSPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<APSFragment> create(Provider<APSPresenter> presenterProvider) {
    return new APSFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(APSFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(APSFragment instance, APSPresenter presenter) {
    instance.presenter = presenter;
  }
}
