/*
 * Sets DoGrammarTestPresenter's mContext field for Dagger. injectMembers takes a Context from the
 * provider and passes it to the static injectMContext, which the factory also calls directly right
 * after constructing a presenter.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoGrammarTestPresenter_MembersInjector
    implements MembersInjector<DoGrammarTestPresenter> {
  private final Provider<Context> mContextProvider;

  public DoGrammarTestPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DoGrammarTestPresenter> create(
      Provider<Context> mContextProvider) {
    return new DoGrammarTestPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(DoGrammarTestPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the field directly, so it works on a presenter built by any path, including
   * newDoGrammarTestPresenter.
   */
  public static void injectMContext(DoGrammarTestPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
