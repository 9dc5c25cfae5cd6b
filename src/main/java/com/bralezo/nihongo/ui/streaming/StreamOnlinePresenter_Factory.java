/*
 * Builds StreamOnlinePresenter instances for dependency injection. It holds one provider per
 * constructor argument. Each get pulls a value from every provider and calls the constructor, so
 * every call yields a new presenter. create is a static shortcut for the constructor.
 */
package com.bralezo.nihongo.ui.streaming;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StreamOnlinePresenter_Factory implements Factory<StreamOnlinePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StreamOnlinePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StreamOnlinePresenter get() {
    // The arguments must follow the presenter constructor's order: data manager, scheduler
    // provider, then disposable container.
    return new StreamOnlinePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static StreamOnlinePresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StreamOnlinePresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
