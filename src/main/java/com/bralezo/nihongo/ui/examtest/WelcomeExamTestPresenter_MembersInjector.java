/*
 * Writes the application context into a WelcomeExamTestPresenter's mContext field. injectMembers
 * fetches the context from the provider; the static injectMContext, used by the factory, takes a
 * value directly.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeExamTestPresenter_MembersInjector implements MembersInjector<WelcomeExamTestPresenter> {
  private final Provider<Context> mContextProvider;

  public WelcomeExamTestPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<WelcomeExamTestPresenter> create(Provider<Context> mContextProvider) {
    return new WelcomeExamTestPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(WelcomeExamTestPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(WelcomeExamTestPresenter instance, Context mContext) {
    // This plain field write replaces any earlier context on the same presenter.
    instance.mContext = mContext;
  }
}
