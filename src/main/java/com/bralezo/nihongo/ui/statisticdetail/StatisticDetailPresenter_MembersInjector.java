/*
 * Sets the mContext field of an existing StatisticDetailPresenter. injectMembers takes the value
 * from the stored provider, and the static injectMContext takes it directly;
 * StatisticDetailPresenter_Factory also calls the static form right after construction.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticDetailPresenter_MembersInjector
    implements MembersInjector<StatisticDetailPresenter> {
  private final Provider<Context> mContextProvider;

  public StatisticDetailPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<StatisticDetailPresenter> create(
      Provider<Context> mContextProvider) {
    return new StatisticDetailPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(StatisticDetailPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the field directly, so mContext has to stay non-private and visible within this
   * package.
   */
  public static void injectMContext(StatisticDetailPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
