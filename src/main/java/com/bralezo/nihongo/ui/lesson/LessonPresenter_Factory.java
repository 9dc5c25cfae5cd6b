/*
 * Builds LessonPresenter instances for Dagger. get() constructs the presenter from the data
 * manager, scheduler provider and disposable container. It then sets the application Context
 * through LessonPresenter_MembersInjector, so mContext is still null while the constructor runs.
 * The static create and newLessonPresenter methods build the factory or a presenter directly.
 * newLessonPresenter skips the Context step and leaves mContext unset.
 */
package com.bralezo.nihongo.ui.lesson;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LessonPresenter_Factory implements Factory<LessonPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> mContextProvider;

  public LessonPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LessonPresenter get() {
    // The providers are queried on every get(), so each presenter gets whatever instance each
    // provider's scope yields.
    LessonPresenter instance = newLessonPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // The presenter reads its error strings from mContext, so those paths need this step to have
    // run.
    LessonPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static LessonPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new LessonPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
  }

  public static LessonPresenter newLessonPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new LessonPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
