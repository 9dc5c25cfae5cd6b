/*
 * Fills the presenter and navigation-manager fields of a FrgDoneExamTestInput from two providers.
 * injectMembers asks each provider for a value, the presenter first and then the navigation
 * manager, and passes each value to a static setter that writes the field directly. Code that
 * already holds the values can call the static setters on their own.
 */
package com.bralezo.nihongo.ui.examtest;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgDoneExamTestInput_MembersInjector implements MembersInjector<FrgDoneExamTestInput> {
  private final Provider<DoneExamInputTestPresenter> mPresenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FrgDoneExamTestInput_MembersInjector(Provider<DoneExamInputTestPresenter> mPresenterProvider, Provider<NavigationManager> navigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FrgDoneExamTestInput> create(Provider<DoneExamInputTestPresenter> mPresenterProvider, Provider<NavigationManager> navigationManagerProvider) {
    return new FrgDoneExamTestInput_MembersInjector(mPresenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgDoneExamTestInput instance) {
    // Each injection calls get on both providers. Whether fragments share one presenter therefore
    // depends on how the provider is scoped, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectMPresenter(FrgDoneExamTestInput instance,
      DoneExamInputTestPresenter mPresenter) {
    // This is a plain field write, so the target field must not be private, and any earlier value
    // is replaced.
    instance.mPresenter = mPresenter;
  }

  public static void injectNavigationManager(FrgDoneExamTestInput instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
