/*
 * Dagger factory for AppApiHelper: get builds a new instance on every call from the Retrofit its
 * provider returns, and newAppApiHelper builds one directly from a given Retrofit.
 */
package com.bralezo.nihongo.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<Retrofit> retrofitProvider;

  public AppApiHelper_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApiHelper get() {
    return new AppApiHelper(retrofitProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AppApiHelper_Factory(retrofitProvider);
  }

  public static AppApiHelper newAppApiHelper(Retrofit retrofit) {
    return new AppApiHelper(retrofit);
  }
}
