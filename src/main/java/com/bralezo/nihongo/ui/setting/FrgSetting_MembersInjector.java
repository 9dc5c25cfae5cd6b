/*
 * Sets FrgSetting's presenter field from a provider, taking one new value from it on each
 * injectMembers call; injectMPresenter can assign the field directly because the field is
 * package-private.
 */
package com.bralezo.nihongo.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgSetting_MembersInjector implements MembersInjector<FrgSetting> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public FrgSetting_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgSetting> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new FrgSetting_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgSetting instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgSetting instance, SettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
