/*
 * Builds StatisticDetailPresenter instances from four providers. get() takes a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers to call the constructor, then
 * sets mContext through the members injector, so the context exists only once construction has
 * finished. create wraps the providers in a factory. newStatisticDetailPresenter builds an
 * instance without setting any context.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StatisticDetailPresenter_Factory
    implements Factory<StatisticDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Supplies the context that is assigned to the presenter's mContext field after construction
   * instead of being passed to its constructor.
   */
  private final Provider<Context> mContextProvider;

  public StatisticDetailPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public StatisticDetailPresenter get() {
    // Each call asks every provider again, so the providers decide whether presenters share the
    // data manager, schedulers and disposable container.
    StatisticDetailPresenter instance =
        new StatisticDetailPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    StatisticDetailPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static StatisticDetailPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new StatisticDetailPresenter_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        mContextProvider);
  }

  /**
   * Calls only the constructor, so mContext stays unset. A caller using this path must assign it
   * itself, for example through StatisticDetailPresenter_MembersInjector.injectMContext.
   */
  public static StatisticDetailPresenter newStatisticDetailPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new StatisticDetailPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
