/*
 * Creates ChatWithTeacherV2Presenter instances on request. get() calls the three-argument
 * constructor with values from their providers, then sets the appContext field through the members
 * injector, so each call yields a new, fully wired presenter. The static create method wraps the
 * four providers. newChatWithTeacherV2Presenter only runs the constructor and leaves appContext
 * unset.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * One provider for each constructor argument, plus one for the injected field.
 */
public final class ChatWithTeacherV2Presenter_Factory implements Factory<ChatWithTeacherV2Presenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> appContextProvider;

  public ChatWithTeacherV2Presenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ChatWithTeacherV2Presenter get() {
    // The constructor runs first, so appContext is still null while the base class is set up.
    ChatWithTeacherV2Presenter instance =
        new ChatWithTeacherV2Presenter(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    ChatWithTeacherV2Presenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static ChatWithTeacherV2Presenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> appContextProvider) {
    return new ChatWithTeacherV2Presenter_Factory(
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider,
        appContextProvider);
  }

  /**
   * Builds the presenter without setting appContext.
   */
  public static ChatWithTeacherV2Presenter newChatWithTeacherV2Presenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ChatWithTeacherV2Presenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
