/*
 * Sets the presenter's appContext field. injectMembers pulls one context from the provider on each
 * call, and the static injectAppContext assigns a given context directly, which
 * PlayGamePresenter_Factory uses after it constructs a presenter.
 */
package com.bralezo.nihongo.ui.playgame;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayGamePresenter_MembersInjector implements MembersInjector<PlayGamePresenter> {
  private final Provider<Context> appContextProvider;

  public PlayGamePresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<PlayGamePresenter> create(Provider<Context> appContextProvider) {
    return new PlayGamePresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(PlayGamePresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(PlayGamePresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
