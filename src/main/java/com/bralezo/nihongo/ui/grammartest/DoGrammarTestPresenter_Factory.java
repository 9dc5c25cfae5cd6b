/*
 * Builds DoGrammarTestPresenter instances for Dagger. get constructs the presenter from the data
 * manager, scheduler and composite disposable providers, then fills its mContext field through
 * DoGrammarTestPresenter_MembersInjector. Each get call asks every provider again and creates a
 * new presenter. create and newDoGrammarTestPresenter are static entry points, and the latter
 * builds a presenter without setting mContext.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DoGrammarTestPresenter_Factory implements Factory<DoGrammarTestPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Supplies the Context that ends up in the presenter's ApplicationContext-qualified mContext
   * field.
   */
  private final Provider<Context> mContextProvider;

  public DoGrammarTestPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public DoGrammarTestPresenter get() {
    DoGrammarTestPresenter instance = new DoGrammarTestPresenter(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // mContext is a field rather than a constructor argument, so it is set after construction.
    // loadGameData's error path reads it, so a presenter from newDoGrammarTestPresenter needs it
    // set separately before a failed load.
    DoGrammarTestPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static DoGrammarTestPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new DoGrammarTestPresenter_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        mContextProvider);
  }

  public static DoGrammarTestPresenter newDoGrammarTestPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new DoGrammarTestPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
