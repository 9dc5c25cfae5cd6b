/*
 * Dagger Factory that returns one shared factory from create() and builds a new
 * AppPreferencesHelper on each get() call.
 */
package com.bralezo.nihongo.data.pref;

import dagger.internal.Factory;

public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private static final AppPreferencesHelper_Factory INSTANCE = new AppPreferencesHelper_Factory();

  @Override
  public AppPreferencesHelper get() {
    return new AppPreferencesHelper();
  }

  public static AppPreferencesHelper_Factory create() {
    return INSTANCE;
  }
}
