/*
 * Dagger members injector for the activity: it sets the package-visible presenter field, asking
 * the provider once per injectMembers call.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailsActivityV2_MembersInjector implements MembersInjector<LessonDetailsActivityV2> {
  private final Provider<LessonDetailsPresenterV2> presenterProvider;

  public LessonDetailsActivityV2_MembersInjector(Provider<LessonDetailsPresenterV2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonDetailsActivityV2> create(
      Provider<LessonDetailsPresenterV2> presenterProvider) {
    return new LessonDetailsActivityV2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailsActivityV2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LessonDetailsActivityV2 instance,
      LessonDetailsPresenterV2 presenter) {
    // Writes the field directly, so the activity's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
