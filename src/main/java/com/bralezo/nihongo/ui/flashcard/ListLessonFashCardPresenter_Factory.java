/*
 * Builds ListLessonFashCardPresenter instances for injection. On every call, get asks each
 * provider for a value and constructs the presenter with the data manager, scheduler provider and
 * disposable container. It then sets the application context, which is a field rather than a
 * constructor argument. create wraps the four providers. newListLessonFashCardPresenter is the
 * bare constructor call and leaves the context unset.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ListLessonFashCardPresenter_Factory implements Factory<ListLessonFashCardPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ListLessonFashCardPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ListLessonFashCardPresenter get() {
    ListLessonFashCardPresenter instance = newListLessonFashCardPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // The context is set only after construction, so the presenter's constructor cannot use
    // appContext.
    ListLessonFashCardPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static ListLessonFashCardPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ListLessonFashCardPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * The presenter returned here has a null appContext. The default-error paths in loadData read
   * that field, so callers have to set it, as get does.
   */
  public static ListLessonFashCardPresenter newListLessonFashCardPresenter(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable compositeDisposable) {
    return new ListLessonFashCardPresenter(mDataManager, mSchedulerProvider, compositeDisposable);
  }
}
