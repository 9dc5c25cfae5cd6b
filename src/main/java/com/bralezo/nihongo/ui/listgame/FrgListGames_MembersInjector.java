/*
 * Dagger members injector for FrgListGames. It holds providers for the presenter and the
 * navigation manager. On injectMembers it asks each provider for an instance and writes it into
 * the fragment's package-visible fields.
 */
package com.bralezo.nihongo.ui.listgame;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgListGames_MembersInjector implements MembersInjector<FrgListGames> {
  private final Provider<ListGamesPresenter> mPresenterProvider;

  private final Provider<NavigationManager> mNavigationManagerProvider;

  public FrgListGames_MembersInjector(
      Provider<ListGamesPresenter> mPresenterProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationManagerProvider = mNavigationManagerProvider;
  }

  public static MembersInjector<FrgListGames> create(
      Provider<ListGamesPresenter> mPresenterProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    return new FrgListGames_MembersInjector(mPresenterProvider, mNavigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgListGames instance) {
    // Each injectMembers call fetches values from the providers again. Whether they are new
    // objects depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNavigationManager(instance, mNavigationManagerProvider.get());
  }

  /**
   * These static setters let other Dagger code assign a single field without building this
   * injector.
   */
  public static void injectMPresenter(FrgListGames instance, ListGamesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigationManager(FrgListGames instance, NavigationManager mNavigationManager) {
    instance.mNavigationManager = mNavigationManager;
  }
}
