/*
 * Dagger uses this to set SplashActivity's userManager field from a Provider. The constructor and
 * create only store the provider. Each injectMembers call asks the provider for an instance, and
 * whether that instance is new depends on the provider.
 */
package com.prilalia.corndiseases.ui.activity;

import com.prilalia.corndiseases.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserManager> userManagerProvider;

  public SplashActivity_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<UserManager> userManagerProvider) {
    return new SplashActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried when each injection happens, not at construction, so it only needs
    // to be ready at that point.
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(SplashActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
