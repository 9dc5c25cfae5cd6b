/*
 * Dagger factory for ListGamesPresenter. It keeps one provider per dependency. Each call to get
 * builds a presenter from the data manager, the scheduler provider and the composite disposable,
 * then sets its application context field.
 */
package com.bralezo.nihongo.ui.listgame;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ListGamesPresenter_Factory implements Factory<ListGamesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ListGamesPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ListGamesPresenter get() {
    ListGamesPresenter instance =
        new ListGamesPresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // The context is a field, not a constructor argument, so it is set after construction through
    // the members injector's static setter. Until then appContext is null.
    ListGamesPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  /**
   * create only stores the providers, and nothing is fetched from them until get is called.
   */
  public static ListGamesPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ListGamesPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /** Proxies {@link ListGamesPresenter#ListGamesPresenter} */
  public static ListGamesPresenter newListGamesPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // This builds a presenter from the constructor arguments only, so appContext stays unset until
    // something injects it. Without it, the default-error branch of fetchGameList has no context
    // to read the string from.
    return new ListGamesPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
