/*
 * Writes a GamePresenter from its provider into FrgMemoryGame.mPresenter, calling the provider
 * again each time injectMembers runs. The static injectMPresenter lets the field be set directly.
 * The fragment's initPresenter reads this field, so injection has to happen first.
 */
package com.bralezo.nihongo.ui.memorygame;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgMemoryGame_MembersInjector implements MembersInjector<FrgMemoryGame> {
  private final Provider<GamePresenter> mPresenterProvider;

  public FrgMemoryGame_MembersInjector(Provider<GamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgMemoryGame> create(
      Provider<GamePresenter> mPresenterProvider) {
    return new FrgMemoryGame_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgMemoryGame instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgMemoryGame instance, GamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
