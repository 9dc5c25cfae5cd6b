/*
 * Builds RateLessonPresenter objects for the dependency graph. The constructor arguments come from
 * three providers, and the application context is then set on the field through
 * RateLessonPresenter_MembersInjector. get() asks every provider for a value on each call, so
 * whether two presenters share a DataManager or CompositeDisposable depends on how those providers
 * are scoped. The static create and newRateLessonPresenter helpers build the factory or a bare
 * presenter without going through an instance.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Класс для создание Dagger объекта типа RateLessonPresenter
 */

@SuppressWarnings("all")
public final class RateLessonPresenter_Factory implements Factory<RateLessonPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<Context> appContextProvider;

    public RateLessonPresenter_Factory(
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
    public RateLessonPresenter get() {
        // Construction comes first and field injection second, so the presenter's constructor runs
        // before appContext is assigned here and cannot rely on it.
        RateLessonPresenter instance = newRateLessonPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        RateLessonPresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
        return instance;
    }

    public static RateLessonPresenter_Factory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<Context> appContextProvider) {
        return new RateLessonPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
    }

    /**
     * Creates the presenter without field injection; a caller using this path must set appContext
     * itself, for example with RateLessonPresenter_MembersInjector.injectAppContext.
     */
    public static RateLessonPresenter newRateLessonPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new RateLessonPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
