/*
 * Sets the application Context on a LessonTestPresenter by writing its package-private field. That
 * is why this class shares the presenter's package.
 */
package com.bralezo.nihongo.ui.lessontest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonTestPresenter_MembersInjector implements MembersInjector<LessonTestPresenter> {
  private final Provider<Context> appContextProvider;

  public LessonTestPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LessonTestPresenter> create(
      Provider<Context> appContextProvider) {
    return new LessonTestPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LessonTestPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Used by both injectMembers() and the factory. It assigns the field directly, without
   * validation.
   */
  public static void injectAppContext(LessonTestPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
