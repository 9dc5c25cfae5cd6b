/*
 * Dagger Factory that builds FrgNotificationPresenter in two steps. First the constructor receives
 * the data manager, scheduler provider and composite disposable, then the application context is
 * set through the members injector's static helper. Each get() call pulls a value from every
 * Provider and returns a new presenter; whether those values are shared depends on the providers
 * passed in. newFrgNotificationPresenter() performs only the constructor step, so a presenter
 * created that way has no appContext until it is injected separately.
 */
package com.bralezo.nihongo.ui.notification;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FrgNotificationPresenter_Factory implements Factory<FrgNotificationPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public FrgNotificationPresenter_Factory(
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
  public FrgNotificationPresenter get() {
    // The providers are read in the constructor's parameter order; reordering the constructor
    // parameters requires the same change here.
    FrgNotificationPresenter instance = new FrgNotificationPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection follows construction, which is why the presenter's constructor body cannot
    // use appContext.
    FrgNotificationPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static FrgNotificationPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new FrgNotificationPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  public static FrgNotificationPresenter newFrgNotificationPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgNotificationPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
