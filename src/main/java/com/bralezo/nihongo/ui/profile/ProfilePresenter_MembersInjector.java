/*
 * Sets a ProfilePresenter's appContext field from a context provider. injectMembers pulls one
 * context per call and passes it to the static injectAppContext, which
 * ProfilePresenter_Factory.get also calls directly after building a presenter.
 */
package com.bralezo.nihongo.ui.profile;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<Context> appContextProvider;

  public ProfilePresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<Context> appContextProvider) {
    return new ProfilePresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(ProfilePresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
