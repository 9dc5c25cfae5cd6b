/*
 * Dagger members injector that sets the application context of ListGamesPresenter from a provider.
 * It does this through injectMembers or through the static injectAppContext, which the factory
 * uses.
 */
package com.bralezo.nihongo.ui.listgame;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListGamesPresenter_MembersInjector implements MembersInjector<ListGamesPresenter> {
  private final Provider<Context> appContextProvider;

  public ListGamesPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ListGamesPresenter> create(Provider<Context> appContextProvider) {
    return new ListGamesPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ListGamesPresenter instance) {
    // The provider is queried again on every injectMembers call.
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Writes the package-visible field directly.
   */
  public static void injectAppContext(ListGamesPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
