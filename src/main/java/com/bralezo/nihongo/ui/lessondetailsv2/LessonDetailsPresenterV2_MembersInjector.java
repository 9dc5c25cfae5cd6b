/*
 * Sets the presenter's package-private appContext field from a Provider of Context. This happens
 * either through injectMembers or through the static injectAppContext, which the factory calls
 * right after construction.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailsPresenterV2_MembersInjector
    implements MembersInjector<LessonDetailsPresenterV2> {
  private final Provider<Context> appContextProvider;

  public LessonDetailsPresenterV2_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LessonDetailsPresenterV2> create(
      Provider<Context> appContextProvider) {
    return new LessonDetailsPresenterV2_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LessonDetailsPresenterV2 instance) {
    // Asks the provider for a Context on each call.
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(LessonDetailsPresenterV2 instance, Context appContext) {
    instance.appContext = appContext;
  }
}
