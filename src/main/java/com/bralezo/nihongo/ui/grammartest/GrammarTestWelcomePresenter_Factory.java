/*
 * Builds GrammarTestWelcomePresenter instances for Dagger from four providers. get() first calls
 * the constructor with the data manager, scheduler provider and disposable container. It then
 * assigns the application Context field through the members injector, so that field is set only
 * after construction. The static create and newGrammarTestWelcomePresenter methods build the
 * factory or a bare presenter without needing a factory instance, and the bare presenter has no
 * Context.
 */
package com.bralezo.nihongo.ui.grammartest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GrammarTestWelcomePresenter_Factory implements Factory<GrammarTestWelcomePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> mContextProvider;

  public GrammarTestWelcomePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GrammarTestWelcomePresenter get() {
    // Each get() asks every provider again, so whether presenters share a CompositeDisposable
    // depends on how those providers are scoped.
    GrammarTestWelcomePresenter instance = newGrammarTestWelcomePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Field injection has to follow construction because the field belongs to the instance just
    // built.
    GrammarTestWelcomePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static GrammarTestWelcomePresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new GrammarTestWelcomePresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
  }

  public static GrammarTestWelcomePresenter newGrammarTestWelcomePresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new GrammarTestWelcomePresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
