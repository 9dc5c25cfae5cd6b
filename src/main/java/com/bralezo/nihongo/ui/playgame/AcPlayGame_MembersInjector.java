/*
 * Fills AcPlayGame's presenter and navigator fields from two providers. injectMembers calls get()
 * on each provider once per call and assigns the results through the static helpers, which write
 * the package-private fields directly.
 */
package com.bralezo.nihongo.ui.playgame;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcPlayGame_MembersInjector implements MembersInjector<AcPlayGame> {
  private final Provider<PlayGamePresenter> mPresenterProvider;

  private final Provider<PlayGameNavigator> mNavigatorProvider;

  public AcPlayGame_MembersInjector(
      Provider<PlayGamePresenter> mPresenterProvider,
      Provider<PlayGameNavigator> mNavigatorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<AcPlayGame> create(
      Provider<PlayGamePresenter> mPresenterProvider,
      Provider<PlayGameNavigator> mNavigatorProvider) {
    return new AcPlayGame_MembersInjector(mPresenterProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(AcPlayGame instance) {
    // The presenter is assigned before the navigator. Neither helper checks for null, so whatever
    // a provider returns is stored as it is.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * The static helpers let callers set one field with a value they already have, without needing a
   * provider.
   */
  public static void injectMPresenter(AcPlayGame instance, PlayGamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigator(AcPlayGame instance, PlayGameNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
