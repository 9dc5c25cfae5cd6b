/*
 * Builds ProfilePresenter instances from four providers. get() pulls the data manager, scheduler
 * provider and composite disposable for the constructor. It then pulls a context and writes it
 * into appContext through ProfilePresenter_MembersInjector, so a presenter from get() is ready to
 * use. Each get() call asks every provider again, so whether instances share dependencies depends
 * on the providers.
 */
package com.bralezo.nihongo.ui.profile;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ProfilePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Constructor arguments are pulled first and appContext afterwards, because field injection can
   * only happen once the instance exists.
   */
  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance =
        new ProfilePresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    ProfilePresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ProfilePresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /** Proxies {@link ProfilePresenter#ProfilePresenter(DataManager, SchedulerProvider, CompositeDisposable)}. */
  public static ProfilePresenter newProfilePresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Leaves appContext unset. A caller must set it, for example with
    // ProfilePresenter_MembersInjector.injectAppContext, before start or any method that reads
    // resources.
    return new ProfilePresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
