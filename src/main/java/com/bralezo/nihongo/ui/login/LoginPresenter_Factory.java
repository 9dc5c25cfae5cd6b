/*
 * Creates LoginPresenter instances for Dagger. get() builds a new presenter from the data manager,
 * scheduler and composite-disposable providers, then sets its context field through
 * LoginPresenter_MembersInjector, so each call pulls one value from every provider. create only
 * wraps the providers.
 */
package com.bralezo.nihongo.ui.login;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  public LoginPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Context is a field rather than a constructor argument, so it is set here right after
    // construction; before this line the presenter cannot load strings or resources.
    LoginPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, contextProvider);
  }

  /**
   * Builds a presenter without setting context; a caller must set it, for example with
   * LoginPresenter_MembersInjector.injectContext, before calling any method that reads it.
   */
  public static LoginPresenter newLoginPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new LoginPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
