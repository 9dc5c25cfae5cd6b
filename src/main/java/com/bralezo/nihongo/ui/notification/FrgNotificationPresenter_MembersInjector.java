/*
 * Sets the presenter's package-private appContext field from a Provider. This happens either
 * through injectMembers() on an existing instance or through the static injectAppContext(), which
 * the factory calls right after construction.
 */
package com.bralezo.nihongo.ui.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgNotificationPresenter_MembersInjector implements MembersInjector<FrgNotificationPresenter> {
  private final Provider<Context> appContextProvider;

  public FrgNotificationPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<FrgNotificationPresenter> create(
      Provider<Context> appContextProvider) {
    return new FrgNotificationPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(FrgNotificationPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(FrgNotificationPresenter instance, Context appContext) {
    // The field is written directly, which works only while this class shares the presenter's
    // package and the field is not private.
    instance.appContext = appContext;
  }
}
