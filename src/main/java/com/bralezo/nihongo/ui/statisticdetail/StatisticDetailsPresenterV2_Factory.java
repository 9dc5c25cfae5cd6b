/*
 * Builds StatisticDetailsPresenterV2 instances from four providers. get() calls the three-argument
 * constructor with fresh values from the data, scheduler and disposable providers. It then assigns
 * appContext through the members injector, so appContext is set only after the constructor
 * returns. create wraps the four providers, and newStatisticDetailsPresenterV2 constructs an
 * instance without setting appContext.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StatisticDetailsPresenterV2_Factory
    implements Factory<StatisticDetailsPresenterV2> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Feeds appContext, the field the presenter reads whenever it shows an error string.
   */
  private final Provider<Context> appContextProvider;

  public StatisticDetailsPresenterV2_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StatisticDetailsPresenterV2 get() {
    StatisticDetailsPresenterV2 instance =
        new StatisticDetailsPresenterV2(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Without this step appContext stays null, and loadStatisticDetail throws a
    // NullPointerException when it calls getString for an error message.
    StatisticDetailsPresenterV2_MembersInjector.injectAppContext(
        instance, appContextProvider.get());
    return instance;
  }

  public static StatisticDetailsPresenterV2_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new StatisticDetailsPresenterV2_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        appContextProvider);
  }

  /**
   * Leaves appContext unset. Callers must inject it before loadStatisticDetail needs an error
   * string.
   */
  public static StatisticDetailsPresenterV2 newStatisticDetailsPresenterV2(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new StatisticDetailsPresenterV2(dataManager, schedulerProvider, compositeDisposable);
  }
}
