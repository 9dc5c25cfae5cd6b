/*
 * Fills GamePresenter's package-visible appContext field. injectMembers fetches a value from the
 * provider on each call, while the static injectAppContext sets a context the caller already
 * holds.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePresenter_MembersInjector implements MembersInjector<GamePresenter> {
  private final Provider<Context> appContextProvider;

  public GamePresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<GamePresenter> create(Provider<Context> appContextProvider) {
    return new GamePresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(GamePresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Assigns the field directly, which works only because this class shares GamePresenter's
   * package.
   */
  public static void injectAppContext(GamePresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
