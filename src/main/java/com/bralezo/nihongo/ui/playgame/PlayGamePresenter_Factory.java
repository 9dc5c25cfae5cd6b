/*
 * Creates presenters in two steps: the constructor receives the data manager, scheduler provider
 * and disposable container, and the application context is then set as a field. get pulls a fresh
 * value from each provider on every call. create only wraps the four providers without building a
 * presenter. newPlayGamePresenter builds a presenter from values the caller already has, but it
 * skips the field step, so appContext stays null on that path.
 */
package com.bralezo.nihongo.ui.playgame;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayGamePresenter_Factory implements Factory<PlayGamePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public PlayGamePresenter_Factory(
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
  public PlayGamePresenter get() {
    PlayGamePresenter instance =
        new PlayGamePresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Field injection has to follow construction because the context is a field, not a constructor
    // parameter; dropping this line would leave appContext null.
    PlayGamePresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static PlayGamePresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    // Building the factory does not call any provider; the providers are only used when get runs.
    return new PlayGamePresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  public static PlayGamePresenter newPlayGamePresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new PlayGamePresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
