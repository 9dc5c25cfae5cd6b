/*
 * Dagger factory for AppDbHelper: a single shared, stateless factory instance whose get builds a
 * new AppDbHelper on every call.
 */
package com.bralezo.nihongo.data.local;

import dagger.internal.Factory;

public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private static final AppDbHelper_Factory INSTANCE = new AppDbHelper_Factory();

  @Override
  public AppDbHelper get() {
    return new AppDbHelper();
  }

  public static AppDbHelper_Factory create() {
    return INSTANCE;
  }
}
