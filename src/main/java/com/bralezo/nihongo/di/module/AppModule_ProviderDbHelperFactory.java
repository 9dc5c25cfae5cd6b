/*
 * Wraps AppModule.providerDbHelper as a Factory<DbHelper>. get() pulls an AppDbHelper from the
 * held Provider, routes it through the module, and throws a NullPointerException with the fixed
 * message on a null result. create() builds the factory, and proxyProviderDbHelper applies the
 * same checked call to arguments passed in directly.
 */
package com.bralezo.nihongo.di.module;

import com.bralezo.nihongo.data.local.AppDbHelper;
import com.bralezo.nihongo.data.local.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderDbHelperFactory implements Factory<DbHelper> {
  private final AppModule module;

  /**
   * Asked anew on each get(); this factory caches nothing between calls.
   */
  private final Provider<AppDbHelper> appDbHelperProvider;

  public AppModule_ProviderDbHelperFactory(
      AppModule module, Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    return Preconditions.checkNotNull(
        module.providerDbHelper(appDbHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProviderDbHelperFactory create(
      AppModule module, Provider<AppDbHelper> appDbHelperProvider) {
    return new AppModule_ProviderDbHelperFactory(module, appDbHelperProvider);
  }

  public static DbHelper proxyProviderDbHelper(
      AppModule instance, AppDbHelper appDbHelper) {
    return Preconditions.checkNotNull(
        instance.providerDbHelper(appDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
