/*
 * Assigns the application Context to LessonPresenter's mContext, which the presenter uses to read
 * error strings. injectMembers pulls the Context from the provider, and LessonPresenter_Factory
 * calls the static injectMContext directly.
 */
package com.bralezo.nihongo.ui.lesson;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonPresenter_MembersInjector implements MembersInjector<LessonPresenter> {
  private final Provider<Context> mContextProvider;

  public LessonPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LessonPresenter> create(Provider<Context> mContextProvider) {
    return new LessonPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(LessonPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(LessonPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
