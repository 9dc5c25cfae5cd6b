/*
 * Dagger factory for ChatPresenter: get() calls the constructor with fresh values from three
 * providers, then writes the context field through the members injector, so every call returns a
 * new presenter with all four dependencies in place.
 */
package com.bralezo.nihongo.ui.debugtest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Each provider is asked once per get() call, never at construction, so values are fetched
   * lazily.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> mContextProvider;

  public ChatPresenter_Factory(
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
  public ChatPresenter get() {
    // The context is not a constructor parameter, so inside the constructor mContext is still
    // null.
    ChatPresenter instance =
        new ChatPresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Field injection must follow construction; without this line the presenter's context would
    // stay null.
    ChatPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is built until get() is called.
   */
  public static ChatPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new ChatPresenter_Factory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
  }

  /**
   * Builds a presenter from ready values but leaves mContext null; it must be set separately, e.g.
   * with ChatPresenter_MembersInjector.injectMContext.
   */
  public static ChatPresenter newChatPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ChatPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
