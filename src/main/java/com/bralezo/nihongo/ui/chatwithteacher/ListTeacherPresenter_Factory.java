/*
 * Creates ListTeacherPresenter instances for Dagger. Each get call pulls fresh values from the
 * four providers, builds the presenter through its constructor with three of them, then sets the
 * injected mContext field through ListTeacherPresenter_MembersInjector. Because the field is set
 * after construction, mContext is still null while the constructor and its super call run.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ListTeacherPresenter_Factory implements Factory<ListTeacherPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> mContextProvider;

  public ListTeacherPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ListTeacherPresenter get() {
    // The presenter is built first, and the Context field is filled only afterward.
    ListTeacherPresenter instance = newListTeacherPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    ListTeacherPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Wraps the given providers without calling them. Values are fetched only when get runs.
   */
  public static ListTeacherPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new ListTeacherPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
  }

  /**
   * Calls the constructor directly, with no field injection, so a presenter made this way has a
   * null mContext until injectMContext is applied.
   */
  public static ListTeacherPresenter newListTeacherPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ListTeacherPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
