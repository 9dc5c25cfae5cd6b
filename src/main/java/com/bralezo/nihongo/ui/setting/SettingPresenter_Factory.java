/*
 * Builds a SettingPresenter on each get call by taking one value from each of four providers:
 * three go to the constructor, and the context is set afterwards through
 * SettingPresenter_MembersInjector.injectAppContext. The instance is only complete once get
 * returns. newSettingPresenter constructs without the context, leaving appContext unset until a
 * caller injects it. create only wraps the providers, and nothing is fetched until get.
 */
package com.bralezo.nihongo.ui.setting;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public SettingPresenter_Factory(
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
  public SettingPresenter get() {
    // Each provider's get runs once per presenter, so the providers' own scoping decides whether
    // these dependencies are shared between presenters.
    SettingPresenter instance = new SettingPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    SettingPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new SettingPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  public static SettingPresenter newSettingPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SettingPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
