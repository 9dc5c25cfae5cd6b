/*
 * Builds a ListEventPresenter for injection. The three constructor arguments come from their
 * providers, and appContext is set afterwards through the members injector. Each get call creates
 * a new presenter and takes a fresh value from every provider, so whether any of those values are
 * shared depends on how the providers are scoped.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ListEventPresenter_Factory implements Factory<ListEventPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ListEventPresenter_Factory(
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
  public ListEventPresenter get() {
    ListEventPresenter instance =
        newListEventPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // The context is set only after construction, so the presenter's constructor cannot use it.
    ListEventPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static ListEventPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ListEventPresenter_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        appContextProvider);
  }

  /**
   * Builds the presenter without appContext. Callers of this method must set that field
   * themselves, as get does.
   */
  public static ListEventPresenter newListEventPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ListEventPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
