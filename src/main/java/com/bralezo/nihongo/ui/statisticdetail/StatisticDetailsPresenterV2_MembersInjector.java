/*
 * Sets appContext on an existing StatisticDetailsPresenterV2. injectMembers takes the value from
 * the stored provider, and the static injectAppContext takes it directly; the factory also calls
 * the static form right after construction.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticDetailsPresenterV2_MembersInjector
    implements MembersInjector<StatisticDetailsPresenterV2> {
  private final Provider<Context> appContextProvider;

  public StatisticDetailsPresenterV2_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<StatisticDetailsPresenterV2> create(
      Provider<Context> appContextProvider) {
    return new StatisticDetailsPresenterV2_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(StatisticDetailsPresenterV2 instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * A plain field assignment, so appContext has to stay non-private for this same-package class to
   * reach it.
   */
  public static void injectAppContext(StatisticDetailsPresenterV2 instance, Context appContext) {
    instance.appContext = appContext;
  }
}
