/*
 * Fills the presenter and navigation-manager fields of a FrgExampleTest from two providers.
 * injectMembers fetches the presenter first, then the navigation manager, and writes each through
 * a static setter. The static setters can also be used alone by code that already holds the
 * values.
 */
package com.bralezo.nihongo.ui.examtest;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgExampleTest_MembersInjector implements MembersInjector<FrgExampleTest> {
  private final Provider<WelcomeExamTestPresenter> mPresenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FrgExampleTest_MembersInjector(Provider<WelcomeExamTestPresenter> mPresenterProvider, Provider<NavigationManager> navigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FrgExampleTest> create(Provider<WelcomeExamTestPresenter> mPresenterProvider, Provider<NavigationManager> navigationManagerProvider) {
    return new FrgExampleTest_MembersInjector(mPresenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgExampleTest instance) {
    // Each injection asks both providers again. Any sharing of instances comes from the providers'
    // scope, not from this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectMPresenter(FrgExampleTest instance,
      WelcomeExamTestPresenter mPresenter) {
    // This is a direct write to a package-visible field and replaces any earlier value.
    instance.mPresenter = mPresenter;
  }

  public static void injectNavigationManager(FrgExampleTest instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
