/*
 * Dagger members injector for InfoFragment; it fills the fragment's presenter field with a value
 * taken from the given provider.
 */
package com.prilalia.corndiseases.ui.fragment;

import com.prilalia.corndiseases.di.presenter.InfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoPresenter> presenterProvider;

  public InfoFragment_MembersInjector(Provider<InfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoFragment> create(Provider<InfoPresenter> presenterProvider) {
    return new InfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // Calls get() on every injection, so whether each call yields a fresh presenter depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InfoFragment instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
