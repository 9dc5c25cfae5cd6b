/*
 * Builds AppDataManager instances for a Dagger graph from four injected providers. Each get() call
 * takes one value from every provider, in the order the constructor declares them, and returns a
 * new instance. So any sharing or scoping has to come from whatever wraps this factory.
 */
package com.bralezo.nihongo.data;

import android.content.Context;

import com.bralezo.nihongo.data.api.ApiHelper;
import com.bralezo.nihongo.data.local.DbHelper;
import com.bralezo.nihongo.data.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<DbHelper> mDbHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiHelper> mApiHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> mContextProvider,
      Provider<DbHelper> mDbHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiHelper> mApiHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mDbHelperProvider = mDbHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mApiHelperProvider = mApiHelperProvider;
  }

  @Override
  public AppDataManager get() {
    return new AppDataManager(
        mContextProvider.get(),
        mDbHelperProvider.get(),
        mPreferencesHelperProvider.get(),
        mApiHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static AppDataManager_Factory create(
      Provider<Context> mContextProvider,
      Provider<DbHelper> mDbHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiHelper> mApiHelperProvider) {
    return new AppDataManager_Factory(
        mContextProvider, mDbHelperProvider, mPreferencesHelperProvider, mApiHelperProvider);
  }
}
