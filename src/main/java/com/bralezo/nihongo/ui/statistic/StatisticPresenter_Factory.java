/*
 * Dagger factory that builds a StatisticPresenter in two steps. First the constructor takes the
 * data manager, scheduler provider and disposable set. Then the application Context is set as a
 * field through StatisticPresenter_MembersInjector. The order matters because mContext is not a
 * constructor parameter, so a presenter made with newStatisticPresenter alone has a null context.
 */
package com.bralezo.nihongo.ui.statistic;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StatisticPresenter_Factory implements Factory<StatisticPresenter> {

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<Context> mContextProvider;

    public StatisticPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<Context> mContextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.mContextProvider = mContextProvider;
    }

    /**
     * Each call asks every provider for a value and builds a new presenter; sharing happens only
     * if the providers themselves cache.
     */
    @Override
    public StatisticPresenter get() {
        StatisticPresenter instance =
                newStatisticPresenter(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Without this step the presenter's default-error branch would read the string through a
        // null context.
        StatisticPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same four providers.
     */
    public static StatisticPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<Context> mContextProvider) {
        return new StatisticPresenter_Factory(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
    }

    /**
     * Constructor-only path with no field injection; callers must set mContext themselves, as
     * get() does.
     */
    public static StatisticPresenter newStatisticPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new StatisticPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
