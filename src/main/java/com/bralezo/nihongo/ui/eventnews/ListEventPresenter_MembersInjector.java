/*
 * Sets the application context field of a ListEventPresenter, taking a new value from the provider
 * on each injectMembers call.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListEventPresenter_MembersInjector implements MembersInjector<ListEventPresenter> {
  private final Provider<Context> appContextProvider;

  public ListEventPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ListEventPresenter> create(Provider<Context> appContextProvider) {
    return new ListEventPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ListEventPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * The factory calls this directly after building a presenter, and this is how appContext gets
   * its value without constructor injection.
   */
  public static void injectAppContext(ListEventPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
