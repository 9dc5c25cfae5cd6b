/*
 * Sets the application Context on an existing LessonScorePresenter by writing its package-private
 * appContext field directly. For that write to compile, this class must stay in the same package
 * as the presenter.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonScorePresenter_MembersInjector implements MembersInjector<LessonScorePresenter> {
  private final Provider<Context> appContextProvider;

  public LessonScorePresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LessonScorePresenter> create(Provider<Context> appContextProvider) {
    return new LessonScorePresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LessonScorePresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Static so the factory can reuse it. It assigns the field as given, without any check.
   */
  public static void injectAppContext(LessonScorePresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
