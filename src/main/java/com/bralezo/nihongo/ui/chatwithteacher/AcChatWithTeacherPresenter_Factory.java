/*
 * Dagger factory for AcChatWithTeacherPresenter. It keeps the three dependency providers, and on
 * every get() it resolves each one once and calls the presenter's injectable constructor, so each
 * call yields a new presenter. create() is a static shorthand for the constructor.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AcChatWithTeacherPresenter_Factory
    implements Factory<AcChatWithTeacherPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AcChatWithTeacherPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AcChatWithTeacherPresenter get() {
    // The argument order must match the presenter constructor: data manager, then scheduler
    // provider, then the disposable container.
    return new AcChatWithTeacherPresenter(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static AcChatWithTeacherPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AcChatWithTeacherPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
