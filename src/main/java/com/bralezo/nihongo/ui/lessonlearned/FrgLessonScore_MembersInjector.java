/*
 * Fills the two injected fields of FrgLessonScore. injectMembers takes one value from each
 * provider and assigns it straight to the package-private field, the navigation manager first and
 * the presenter second. The static inject methods do the same for a single field, so those fields
 * must stay non-private and in this package.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgLessonScore_MembersInjector implements MembersInjector<FrgLessonScore> {
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<LessonScorePresenter> mPresenterProvider;

  public FrgLessonScore_MembersInjector(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<LessonScorePresenter> mPresenterProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgLessonScore> create(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<LessonScorePresenter> mPresenterProvider) {
    return new FrgLessonScore_MembersInjector(navigationManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgLessonScore instance) {
    // Each injection asks the provider again, so whether the fragment gets a shared or a fresh
    // instance depends on how the provider is bound.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectNavigationManager(
      FrgLessonScore instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectMPresenter(
      FrgLessonScore instance, LessonScorePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
