/*
 * Dagger members injector for FrgPictureGame. It keeps one provider for GamePresenter and one for
 * DataManager, and on injectMembers it takes an instance from each and writes it straight into the
 * fragment's package-visible fields.
 */
package com.bralezo.nihongo.ui.picturegame;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.memorygame.GamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgPictureGame_MembersInjector implements MembersInjector<FrgPictureGame> {
  private final Provider<GamePresenter> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public FrgPictureGame_MembersInjector(Provider<GamePresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FrgPictureGame> create(Provider<GamePresenter> mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new FrgPictureGame_MembersInjector(mPresenterProvider, dataManagerProvider);
  }

  /**
   * Each call asks both providers again, so whether the same presenter is reused depends on how
   * those providers are scoped.
   */
  @Override
  public void injectMembers(FrgPictureGame instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectMPresenter(FrgPictureGame instance, GamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectDataManager(FrgPictureGame instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
