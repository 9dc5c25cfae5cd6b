/*
 * Builds StreamingOnlineListPresenter objects from four providers. Three of them feed the
 * constructor. The fourth supplies a Context that is written into the mContext field right after
 * construction, through the static setter of StreamingOnlineListPresenter_MembersInjector, so
 * every presenter returned by get() already has that field set. create wraps the providers into a
 * factory, while newStreamingOnlineListPresenter builds a presenter with no field injection.
 */
package com.bralezo.nihongo.ui.streaming;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StreamingOnlineListPresenter_Factory implements Factory<StreamingOnlineListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Feeds field injection, not the constructor; it is read once per get() call.
   */
  private final Provider<Context> mContextProvider;

  public StreamingOnlineListPresenter_Factory(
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
  public StreamingOnlineListPresenter get() {
    // Each call constructs a new presenter from the current values of the three constructor
    // providers.
    StreamingOnlineListPresenter instance = new StreamingOnlineListPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Must come after construction, since the field only exists on the built instance.
    StreamingOnlineListPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static StreamingOnlineListPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> mContextProvider) {
    return new StreamingOnlineListPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
  }

  public static StreamingOnlineListPresenter newStreamingOnlineListPresenter(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Leaves mContext unset, so a caller using this path has to assign that field itself.
    return new StreamingOnlineListPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
