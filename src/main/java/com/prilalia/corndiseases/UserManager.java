/*
 * Keeps one push token in shared preferences under a fixed key; Dagger creates a single instance
 * that reads and writes it.
 */
package com.prilalia.corndiseases;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores and reads the push token in shared preferences.
 */
@Singleton public class UserManager {

  private static final String PUSH_TOKEN = "com.prilalia.corndiseases.PUSH_TOKEN";
  private final SharedPreferences prefs;

  @Inject public UserManager(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public void setPushToken(String pushToken) {
    prefs.edit().putString(PUSH_TOKEN, pushToken).apply();
  }

  public String getPushToken() {
    // Returns an empty string when no token has been saved.
    return prefs.getString(PUSH_TOKEN, "");
  }
}
