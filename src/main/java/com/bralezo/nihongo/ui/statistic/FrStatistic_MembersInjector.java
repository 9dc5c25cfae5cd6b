/*
 * Supplies FrStatistic's presenter for Dagger: each injectMembers call takes one
 * StatisticPresenter from the stored provider and writes it into the fragment's package-access
 * field.
 */
package com.bralezo.nihongo.ui.statistic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrStatistic_MembersInjector implements MembersInjector<FrStatistic> {
  private final Provider<StatisticPresenter> mPresenterProvider;

  public FrStatistic_MembersInjector(Provider<StatisticPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrStatistic> create(
      Provider<StatisticPresenter> mPresenterProvider) {
    return new FrStatistic_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrStatistic instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrStatistic instance, StatisticPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
