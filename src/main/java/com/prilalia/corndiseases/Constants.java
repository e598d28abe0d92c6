/*
 * Holds app-wide string constants: the API base address and two analytics keys.
 */
package com.prilalia.corndiseases;

public class Constants {

  public static final String BASE_URL = "https://api-backend.example/api/";
  public static final String FLURRY_KEY = "YOUR_FLURRY_KEY";
  public static final String FLURRY_KEY_OLD = "YOUR_OLD_FLURRY_KEY";
}
