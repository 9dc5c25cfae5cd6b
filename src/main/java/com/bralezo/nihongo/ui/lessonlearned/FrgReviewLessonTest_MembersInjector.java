/*
 * Fills the two injected fields of FrgReviewLessonTest. injectMembers takes one value from each
 * provider and writes it straight into the package-private field, the presenter first and the
 * navigation manager second. The static single-field methods can inject either field alone, which
 * is why those fields can't be private or move out of this package.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgReviewLessonTest_MembersInjector
    implements MembersInjector<FrgReviewLessonTest> {
  private final Provider<ReviewLessonTestPresenter> mPresenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FrgReviewLessonTest_MembersInjector(
      Provider<ReviewLessonTestPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FrgReviewLessonTest> create(
      Provider<ReviewLessonTestPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new FrgReviewLessonTest_MembersInjector(mPresenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgReviewLessonTest instance) {
    // The providers are asked on every injection, so the binding decides whether the presenter and
    // navigation manager are shared instances or fresh ones.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectMPresenter(
      FrgReviewLessonTest instance, ReviewLessonTestPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNavigationManager(
      FrgReviewLessonTest instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
