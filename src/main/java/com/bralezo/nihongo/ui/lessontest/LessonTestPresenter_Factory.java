/*
 * Builds LessonTestPresenter instances for Dagger. get() passes the data manager, scheduler
 * provider and disposable container to the constructor, then sets the application Context through
 * LessonTestPresenter_MembersInjector. Because of that order, code inside the constructor cannot
 * use appContext.
 */
package com.bralezo.nihongo.ui.lessontest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LessonTestPresenter_Factory implements Factory<LessonTestPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public LessonTestPresenter_Factory(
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
  public LessonTestPresenter get() {
    // Every get() call asks the providers again and returns a new presenter with no exam test set.
    LessonTestPresenter instance =
        newLessonTestPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // After this line, start() can use appContext for the network check and the string lookup.
    LessonTestPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  /**
   * Keeps the four providers for later get() calls. None of them is called here.
   */
  public static LessonTestPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new LessonTestPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * Plain construction without field injection, so appContext stays null until it is set
   * separately.
   */
  public static LessonTestPresenter newLessonTestPresenter(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new LessonTestPresenter(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
