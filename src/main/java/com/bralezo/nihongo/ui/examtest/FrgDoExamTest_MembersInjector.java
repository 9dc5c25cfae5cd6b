/*
 * Fills the fragment's two @Inject fields, the presenter and the navigation manager, from
 * providers. injectMembers takes one instance from each provider per call and assigns it directly,
 * so those fields must not be private.
 */
package com.bralezo.nihongo.ui.examtest;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgDoExamTest_MembersInjector implements MembersInjector<FrgDoExamTest> {
  private final Provider<DoExamTestPresenter> mPresenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FrgDoExamTest_MembersInjector(
      Provider<DoExamTestPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FrgDoExamTest> create(
      Provider<DoExamTestPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new FrgDoExamTest_MembersInjector(mPresenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgDoExamTest instance) {
    // Each injection calls get on its provider, so whether instances are shared depends on how
    // that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectMPresenter(FrgDoExamTest instance, DoExamTestPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNavigationManager(
      FrgDoExamTest instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
