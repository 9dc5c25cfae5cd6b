/*
 * Fills a FrgProfile's mPresenter field from a ProfilePresenter provider. injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectMPresenter, which writes
 * the field directly, so that field cannot be private.
 */
package com.bralezo.nihongo.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgProfile_MembersInjector implements MembersInjector<FrgProfile> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  public FrgProfile_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgProfile> create(Provider<ProfilePresenter> mPresenterProvider) {
    return new FrgProfile_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgProfile instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgProfile instance,
      ProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
