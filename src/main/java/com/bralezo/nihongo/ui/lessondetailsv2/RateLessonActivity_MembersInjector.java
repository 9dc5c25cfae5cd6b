/*
 * Fills RateLessonActivity's injected presenter field from a Provider, either through
 * injectMembers or through the static injectPresenter. Each injection asks the provider again, so
 * whether activities share a presenter depends on how that provider is scoped.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateLessonActivity_MembersInjector
    implements MembersInjector<RateLessonActivity> {
  private final Provider<RateLessonPresenter> presenterProvider;

  public RateLessonActivity_MembersInjector(Provider<RateLessonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateLessonActivity> create(
      Provider<RateLessonPresenter> presenterProvider) {
    return new RateLessonActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateLessonActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RateLessonActivity instance, RateLessonPresenter presenter) {
    instance.presenter = presenter;
  }
}
