/*
 * Exposes AppModule.providerPreferencesHelper as a Factory<PreferencesHelper>. get() takes an
 * AppPreferencesHelper from the stored Provider, passes it to the module method, and throws a
 * NullPointerException with the fixed message if the method returns null. create() is the static
 * way to build the factory. proxyProviderPreferencesHelper performs the same checked call without
 * a Provider.
 */
package com.bralezo.nihongo.di.module;

import com.bralezo.nihongo.data.pref.AppPreferencesHelper;
import com.bralezo.nihongo.data.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderPreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final AppModule module;

  /**
   * Queried on every get(), so any reuse of one instance depends on this provider, not on the
   * factory.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public AppModule_ProviderPreferencesHelperFactory(
      AppModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return Preconditions.checkNotNull(
        module.providerPreferencesHelper(appPreferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProviderPreferencesHelperFactory create(
      AppModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new AppModule_ProviderPreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProviderPreferencesHelper(
      AppModule instance, AppPreferencesHelper appPreferencesHelper) {
    return Preconditions.checkNotNull(
        instance.providerPreferencesHelper(appPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
