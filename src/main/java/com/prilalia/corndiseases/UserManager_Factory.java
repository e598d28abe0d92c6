/*
 * Supplies UserManager instances to Dagger. get() pulls SharedPreferences from the held provider
 * and hands them to newInstance, which constructs a new UserManager on every call. create is the
 * static way to build the factory.
 */
package com.prilalia.corndiseases;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UserManager from the preferences that the provider supplies on every get().
 */
public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public UserManager_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserManager get() {
    return newInstance(prefsProvider.get());
  }

  public static UserManager_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new UserManager_Factory(prefsProvider);
  }

  /**
   * Callers that already hold the preferences can use this directly and skip the provider.
   */
  public static UserManager newInstance(SharedPreferences prefs) {
    return new UserManager(prefs);
  }
}
