/*
 * Sets DetailFlashCardPresenter's package-visible appContext field from a Provider. injectMembers
 * reads the provider on each call, while the static injectAppContext lets the factory set the
 * field on an instance it has just built.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFlashCardPresenter_MembersInjector implements MembersInjector<DetailFlashCardPresenter> {
  private final Provider<Context> appContextProvider;

  public DetailFlashCardPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<DetailFlashCardPresenter> create(
      Provider<Context> appContextProvider) {
    return new DetailFlashCardPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(DetailFlashCardPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(DetailFlashCardPresenter instance, Context appContext) {
    // A direct write works because the field is package-private and this class is in the same
    // package.
    instance.appContext = appContext;
  }
}
