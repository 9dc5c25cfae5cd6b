/*
 * Writes the detail presenter's appContext field from a Provider, either through injectMembers()
 * on an existing presenter or through the static injectAppContext() that the factory calls.
 */
package com.bralezo.nihongo.ui.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailPresenter_MembersInjector implements MembersInjector<NotificationDetailPresenter> {
  private final Provider<Context> appContextProvider;

  public NotificationDetailPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<NotificationDetailPresenter> create(
      Provider<Context> appContextProvider) {
    return new NotificationDetailPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(NotificationDetailPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(NotificationDetailPresenter instance, Context appContext) {
    // Direct assignment bypasses setAppContext(); it relies on the field being non-private and in
    // the same package.
    instance.appContext = appContext;
  }
}
