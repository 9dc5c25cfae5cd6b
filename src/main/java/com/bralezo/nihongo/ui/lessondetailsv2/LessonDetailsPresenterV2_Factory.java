/*
 * Builds LessonDetailsPresenterV2 instances for Dagger from four providers. Three of them feed the
 * constructor, and the fourth supplies the application Context, which is then set on the field.
 * Each get call asks every provider again and returns a new presenter. create is the static way to
 * build the factory, and newLessonDetailsPresenterV2 builds a presenter without setting
 * appContext.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LessonDetailsPresenterV2_Factory implements Factory<LessonDetailsPresenterV2> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public LessonDetailsPresenterV2_Factory(Provider<DataManager> dataManagerProvider,
                                          Provider<SchedulerProvider> schedulerProvider,
                                          Provider<CompositeDisposable> compositeDisposableProvider,
                                          Provider<Context> appContextProvider) {

    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LessonDetailsPresenterV2 get() {
    // Constructor injection runs first. appContext has to be set afterwards because it is not a
    // constructor parameter.
    LessonDetailsPresenterV2 instance = new LessonDetailsPresenterV2(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    LessonDetailsPresenterV2_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static LessonDetailsPresenterV2_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new LessonDetailsPresenterV2_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
  }

  /**
   * Leaves appContext null, so the caller must inject it before any path that reads it, such as
   * the error messages.
   */
  public static LessonDetailsPresenterV2 newLessonDetailsPresenterV2(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new LessonDetailsPresenterV2(dataManager, schedulerProvider, compositeDisposable);
  }
}
