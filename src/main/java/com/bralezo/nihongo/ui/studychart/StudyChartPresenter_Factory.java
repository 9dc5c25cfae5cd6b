/*
 * Builds StudyChartPresenter objects from four providers. Three of them feed the constructor. The
 * fourth supplies the Context that StudyChartPresenter_MembersInjector writes into appContext
 * right after construction, so every presenter returned by get() can read its default error
 * string. create wraps the providers into a factory, while newStudyChartPresenter builds a
 * presenter without that field.
 */
package com.bralezo.nihongo.ui.studychart;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyChartPresenter_Factory implements Factory<StudyChartPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Feeds field injection, not the constructor; it is read once per get() call.
   */
  private final Provider<Context> appContextProvider;

  public StudyChartPresenter_Factory(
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
  public StudyChartPresenter get() {
    // Each call constructs a new presenter from the current values of the three constructor
    // providers.
    StudyChartPresenter instance = new StudyChartPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Has to follow construction; without it the presenter's error handlers would call getString
    // on a null appContext.
    StudyChartPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static StudyChartPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new StudyChartPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  public static StudyChartPresenter newStudyChartPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Leaves appContext unset, so a caller using this path has to assign it before loadData
    // reports an error.
    return new StudyChartPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
