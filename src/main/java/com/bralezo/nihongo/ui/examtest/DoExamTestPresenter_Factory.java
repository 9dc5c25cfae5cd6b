/*
 * Builds DoExamTestPresenter for Dagger. get() first calls the constructor with the data manager,
 * scheduler provider and composite disposable. It then sets the context and navigationManager
 * fields through DoExamTestPresenter_MembersInjector, so those fields are still unset while the
 * constructor runs.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.ui.common.NavigationManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DoExamTestPresenter_Factory implements Factory<DoExamTestPresenter> {
  /**
   * Providers are held instead of values, so every get() asks them afresh; whether that yields new
   * objects depends on how they are bound.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public DoExamTestPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public DoExamTestPresenter get() {
    DoExamTestPresenter instance =
        newDoExamTestPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    DoExamTestPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DoExamTestPresenter_MembersInjector.injectNavigationManager(
        instance, navigationManagerProvider.get());
    return instance;
  }

  /**
   * Stores the five providers; no presenter is built until get() is called.
   */
  public static DoExamTestPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new DoExamTestPresenter_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        contextProvider,
        navigationManagerProvider);
  }

  /**
   * Constructs the presenter without field injection, so a caller must set context and
   * navigationManager before start or getScoreTestSuccess reads them.
   */
  public static DoExamTestPresenter newDoExamTestPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new DoExamTestPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
