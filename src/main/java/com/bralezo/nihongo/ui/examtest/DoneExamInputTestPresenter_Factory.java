/*
 * Builds DoneExamInputTestPresenter for Dagger. get() calls its constructor with the data manager,
 * scheduler provider and composite disposable. It then sets mContext through
 * DoneExamInputTestPresenter_MembersInjector.injectMContext.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DoneExamInputTestPresenter_Factory
    implements Factory<DoneExamInputTestPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> mContextProvider;

  public DoneExamInputTestPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Each call builds a new presenter and pulls a value from every provider; mContext is set after
   * the constructor returns, so it cannot be read there.
   */
  @Override
  public DoneExamInputTestPresenter get() {
    DoneExamInputTestPresenter instance =
        newDoneExamInputTestPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    DoneExamInputTestPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Stores the four providers; building is deferred until get() is called.
   */
  public static DoneExamInputTestPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new DoneExamInputTestPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
  }

  /**
   * Constructs the presenter without setting mContext, so a caller must set it before
   * loadRetestQuestion, whose callbacks read it.
   */
  public static DoneExamInputTestPresenter newDoneExamInputTestPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new DoneExamInputTestPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
