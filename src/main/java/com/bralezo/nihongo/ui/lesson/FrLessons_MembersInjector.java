/*
 * Fills the injected fields of FrLessons. injectMembers reads a LessonPresenter and a
 * NavigationManager from their providers and assigns them through the static helpers, presenter
 * first. Both fields stay null until this runs, so the fragment must be injected before it uses
 * either one. The helpers write package-visible fields, which is why the injector shares the
 * fragment's package.
 */
package com.bralezo.nihongo.ui.lesson;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrLessons_MembersInjector implements MembersInjector<FrLessons> {
  private final Provider<LessonPresenter> mPresenterProvider;

  private final Provider<NavigationManager> mNavigationManagerProvider;

  public FrLessons_MembersInjector(Provider<LessonPresenter> mPresenterProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationManagerProvider = mNavigationManagerProvider;
  }

  public static MembersInjector<FrLessons> create(Provider<LessonPresenter> mPresenterProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    return new FrLessons_MembersInjector(mPresenterProvider, mNavigationManagerProvider);
  }

  @Override
  public void injectMembers(FrLessons instance) {
    // Each call asks the providers again, and whether the same presenter comes back depends on
    // their scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNavigationManager(instance, mNavigationManagerProvider.get());
  }

  public static void injectMPresenter(FrLessons instance, LessonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigationManager(FrLessons instance,
      NavigationManager mNavigationManager) {
    instance.mNavigationManager = mNavigationManager;
  }
}
