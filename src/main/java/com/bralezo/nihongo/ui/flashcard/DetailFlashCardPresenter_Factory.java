/*
 * Builds DetailFlashCardPresenter instances for Dagger. get() takes fresh values from the four
 * providers and calls the constructor with the data manager, schedulers and disposable container.
 * It then sets appContext through DetailFlashCardPresenter_MembersInjector, so each instance has
 * its context before it is returned. create only wraps the providers.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DetailFlashCardPresenter_Factory implements Factory<DetailFlashCardPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public DetailFlashCardPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DetailFlashCardPresenter get() {
    // appContext is not a constructor parameter, so it can be set only on the built instance,
    // after construction.
    DetailFlashCardPresenter instance = new DetailFlashCardPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    DetailFlashCardPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static DetailFlashCardPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new DetailFlashCardPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * The appContext field is left unset here; the caller must inject it before the presenter needs
   * an error string.
   */
  public static DetailFlashCardPresenter newDetailFlashCardPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new DetailFlashCardPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
