/*
 * Builds BasePresenterITM instances for Dagger. The constructor stores three providers. Each get()
 * call then pulls a DataManager, a SchedulerProvider and a CompositeDisposable from them and
 * passes them to the presenter constructor in that order. The type parameter only fixes which View
 * the presenter is typed for and does not change how it is built.
 */
package com.bralezo.nihongo.ui.base;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BasePresenterITM_Factory<T extends BasePresenterITM.View>
    implements Factory<BasePresenterITM<T>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BasePresenterITM_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BasePresenterITM<T> get() {
    // The providers are asked again on every call, so whether two presenters share a dependency
    // depends on each provider's scope, not on this factory.
    return new BasePresenterITM<T>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <T extends BasePresenterITM.View> BasePresenterITM_Factory<T> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BasePresenterITM_Factory<T>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
