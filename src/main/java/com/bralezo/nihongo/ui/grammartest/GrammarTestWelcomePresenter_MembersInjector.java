/*
 * Assigns the application Context to a GrammarTestWelcomePresenter's mContext field. injectMembers
 * fetches it from the provider, and the factory calls the static injectMContext directly.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrammarTestWelcomePresenter_MembersInjector implements MembersInjector<GrammarTestWelcomePresenter> {
  private final Provider<Context> mContextProvider;

  public GrammarTestWelcomePresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<GrammarTestWelcomePresenter> create(
      Provider<Context> mContextProvider) {
    return new GrammarTestWelcomePresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(GrammarTestWelcomePresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(GrammarTestWelcomePresenter instance, Context mContext) {
    // Writes the package-visible field directly, which works only because this type sits in the
    // presenter's package.
    instance.mContext = mContext;
  }
}
