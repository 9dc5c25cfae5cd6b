/*
 * Sets the application Context on a ReviewLessonTestPresenter through its package-private field.
 * This direct access works only because the class sits in the presenter's package.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewLessonTestPresenter_MembersInjector implements MembersInjector<ReviewLessonTestPresenter> {
  private final Provider<Context> appContextProvider;

  public ReviewLessonTestPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ReviewLessonTestPresenter> create(
      Provider<Context> appContextProvider) {
    return new ReviewLessonTestPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ReviewLessonTestPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Shared by injectMembers() and the factory's get(). It overwrites any Context already stored on
   * the instance.
   */
  public static void injectAppContext(ReviewLessonTestPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
