/*
 * Sets SettingPresenter's application context field from a provider on each injectMembers call;
 * the static injectAppContext is also what SettingPresenter_Factory.get uses right after
 * construction. The field is package-private, which is why this same-package class can assign it
 * directly.
 */
package com.bralezo.nihongo.ui.setting;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<Context> appContextProvider;

  public SettingPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<Context> appContextProvider) {
    return new SettingPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(SettingPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
