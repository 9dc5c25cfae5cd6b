/*
 * Adapts AppModule.providerApiHelper to Dagger's Factory<ApiHelper>. get() asks the stored
 * Provider for an AppApiHelper, passes it through the module method, and throws a
 * NullPointerException with the fixed message if the result is null. create() is the static
 * constructor. proxyProviderApiHelper makes the same null-checked call on a module and helper the
 * caller supplies, with no Provider involved.
 */
package com.bralezo.nihongo.di.module;

import com.bralezo.nihongo.data.api.ApiHelper;
import com.bralezo.nihongo.data.api.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderApiHelperFactory
    implements Factory<ApiHelper> {
  private final AppModule module;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public AppModule_ProviderApiHelperFactory(
      AppModule module, Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  /**
   * Holds no instance of its own; every call asks the provider again.
   */
  @Override 
  public ApiHelper get() {
    return Preconditions.checkNotNull(
        module.providerApiHelper(appApiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProviderApiHelperFactory create(
      AppModule module, Provider<AppApiHelper> appApiHelperProvider) {
    return new AppModule_ProviderApiHelperFactory(module, appApiHelperProvider);
  }

  public static ApiHelper proxyProviderApiHelper(
      AppModule instance, AppApiHelper appApiHelper) {
    return Preconditions.checkNotNull(
        instance.providerApiHelper(appApiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
