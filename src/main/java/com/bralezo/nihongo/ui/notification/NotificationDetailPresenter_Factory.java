/*
 * Dagger Factory for NotificationDetailPresenter that mirrors the list presenter's factory. The
 * constructor takes the data manager, scheduler provider and composite disposable, and the
 * application context is then injected into the field. Every get() builds a new presenter from the
 * current Provider values. newNotificationDetailPresenter() only constructs, leaving appContext
 * unset. The notification id is never set here, so callers must call setNotificationId() before
 * start().
 */
package com.bralezo.nihongo.ui.notification;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationDetailPresenter_Factory implements Factory<NotificationDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public NotificationDetailPresenter_Factory(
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
  public NotificationDetailPresenter get() {
    // The Provider values are passed in the constructor's parameter order, so the two must change
    // together.
    NotificationDetailPresenter instance = new NotificationDetailPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // The context is injected only after construction, so the constructor cannot rely on it.
    NotificationDetailPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static NotificationDetailPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new NotificationDetailPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  public static NotificationDetailPresenter newNotificationDetailPresenter(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new NotificationDetailPresenter(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
