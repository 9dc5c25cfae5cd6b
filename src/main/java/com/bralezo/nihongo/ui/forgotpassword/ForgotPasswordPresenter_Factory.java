/*
 * Builds ForgotPasswordPresenter objects in two steps: the constructor receives the data manager,
 * scheduler provider and composite disposable, then appContext is set by field injection. Each get
 * call pulls fresh values from all four providers, so whether objects are shared depends on how
 * each provider is bound.
 */
package com.bralezo.nihongo.ui.forgotpassword;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ForgotPasswordPresenter_Factory(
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
  public ForgotPasswordPresenter get() {
    // Between these two steps the presenter exists with appContext still null; the constructor
    // only passes its arguments to the base class, so nothing reads the field early.
    ForgotPasswordPresenter instance =
        new ForgotPasswordPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ForgotPasswordPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * Returns a presenter without appContext set; whoever uses it must call
   * ForgotPasswordPresenter_MembersInjector.injectAppContext before any method that shows a
   * message or switches language.
   */
  public static ForgotPasswordPresenter newForgotPasswordPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ForgotPasswordPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
