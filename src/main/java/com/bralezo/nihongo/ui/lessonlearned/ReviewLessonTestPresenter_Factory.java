/*
 * Builds ReviewLessonTestPresenter instances for Dagger. get() constructs the presenter from the
 * data manager, scheduler and disposable providers. It then sets the application Context through
 * ReviewLessonTestPresenter_MembersInjector, because that value is a field, not a constructor
 * argument.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReviewLessonTestPresenter_Factory implements Factory<ReviewLessonTestPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ReviewLessonTestPresenter_Factory(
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
  public ReviewLessonTestPresenter get() {
    // Each call asks every provider again and builds a fresh presenter, so the review index starts
    // at 0 on each new instance.
    ReviewLessonTestPresenter instance =
        newReviewLessonTestPresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // This must follow construction: appContext is null inside the constructor and is set only
    // here.
    ReviewLessonTestPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them. They are called later, each time get() runs.
   */
  public static ReviewLessonTestPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ReviewLessonTestPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * Direct constructor call with no field injection, so an instance built this way has a null
   * appContext.
   */
  public static ReviewLessonTestPresenter newReviewLessonTestPresenter(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new ReviewLessonTestPresenter(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
