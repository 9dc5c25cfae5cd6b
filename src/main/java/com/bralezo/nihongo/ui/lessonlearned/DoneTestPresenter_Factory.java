/*
 * Builds DoneTestPresenter objects for the dependency graph. Three providers supply the
 * constructor arguments, and the application context is then set on the field through
 * DoneTestPresenter_MembersInjector. get() takes a value from every provider on each call, so
 * sharing of the DataManager or CompositeDisposable depends on provider scope. The static create
 * and newDoneTestPresenter helpers give the factory or a presenter without field injection.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Класс для создание Dagger объекта типа DoneTestPresenter
 */

@SuppressWarnings("all")
public final class DoneTestPresenter_Factory implements Factory<DoneTestPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<Context> appContextProvider;

    public DoneTestPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<Context> appContextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public DoneTestPresenter get() {
        // The presenter's constructor runs before appContext is assigned here, so any label lookup
        // or error string that reads it must wait until get() returns.
        DoneTestPresenter instance = newDoneTestPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        DoneTestPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
        return instance;
    }

    public static DoneTestPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<Context> appContextProvider) {
        return new DoneTestPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
    }

    /**
     * Skips field injection; code using this path must set appContext before calling start,
     * onRefresh or the label list methods.
     */
    public static DoneTestPresenter newDoneTestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new DoneTestPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
