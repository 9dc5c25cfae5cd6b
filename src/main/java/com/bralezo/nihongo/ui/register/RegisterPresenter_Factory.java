/*
 * Dagger factory for RegisterPresenter. get constructs the presenter from the data manager,
 * scheduler provider and disposable container providers, then sets its context field through
 * RegisterPresenter_MembersInjector before returning it. Because context is field-injected, it is
 * present only after the constructor has run. Each get call asks every provider again and returns
 * a new presenter instance.
 */
package com.bralezo.nihongo.ui.register;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  public RegisterPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance =
        newRegisterPresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Must follow construction, because the presenter's validation and locale methods read
    // context.
    RegisterPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    return new RegisterPresenter_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        contextProvider);
  }

  /**
   * Constructs the presenter without field injection, so a direct caller must set context itself
   * before use.
   */
  public static RegisterPresenter newRegisterPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RegisterPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
