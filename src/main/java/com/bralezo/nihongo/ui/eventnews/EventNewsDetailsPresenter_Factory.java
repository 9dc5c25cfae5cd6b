/*
 * Builds details presenters on demand from four providers. get first calls the constructor with
 * the data manager, scheduler provider and disposable container. It then sets the context field
 * through the presenter's members injector, so mContext is still null while the constructor runs.
 * Each get call draws fresh values from every provider, and whether those are shared depends on
 * how the providers are scoped. The static create and newEventNewsDetailsPresenter let callers
 * build the factory, or a presenter without the context step.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventNewsDetailsPresenter_Factory implements Factory<EventNewsDetailsPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<Context> mContextProvider;

    public EventNewsDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                             Provider<SchedulerProvider> schedulerProvider,
                                             Provider<CompositeDisposable> compositeDisposableProvider,
                                             Provider<Context> mContextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.mContextProvider = mContextProvider;
    }

    @Override
    public EventNewsDetailsPresenter get() {
        EventNewsDetailsPresenter instance = newEventNewsDetailsPresenter(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
        // Without this step mContext stays null, and the error branches would throw when they
        // build the default message.
        EventNewsDetailsPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        return instance;
    }

    public static EventNewsDetailsPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<Context> mContextProvider) {
        return new EventNewsDetailsPresenter_Factory(
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider,
                mContextProvider);
    }

    /**
     * Returns a presenter whose mContext has not been set yet.
     */
    public static EventNewsDetailsPresenter newEventNewsDetailsPresenter(DataManager dataManager,
                                                                         SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new EventNewsDetailsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
