/*
 * Builds LessonScorePresenter instances for Dagger. Each call to get() takes values from its four
 * providers: three go to the constructor and the application Context is then set on the new
 * instance through LessonScorePresenter_MembersInjector. Because the Context is injected after
 * construction, it is not yet available while the presenter's constructor runs.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LessonScorePresenter_Factory implements Factory<LessonScorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public LessonScorePresenter_Factory(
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
  public LessonScorePresenter get() {
    // The constructor receives only the data manager, the scheduler provider and the disposable
    // container. The Context is set in the next step.
    LessonScorePresenter instance =
        newLessonScorePresenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection must come after construction, so appContext stays null until this line has
    // run.
    LessonScorePresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers. No provider is called here; they are called
   * only when get() is invoked.
   */
  public static LessonScorePresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new LessonScorePresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * Plain constructor call, exposed so callers can build the presenter without going through a
   * provider.
   */
  public static LessonScorePresenter newLessonScorePresenter(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new LessonScorePresenter(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
