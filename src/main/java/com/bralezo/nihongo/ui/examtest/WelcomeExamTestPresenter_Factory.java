/*
 * Builds WelcomeExamTestPresenter instances from four providers. Three supply the constructor
 * arguments; the fourth supplies the context, which is written after construction through
 * WelcomeExamTestPresenter_MembersInjector. Each get call asks every provider again and returns a
 * new presenter.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WelcomeExamTestPresenter_Factory implements Factory<WelcomeExamTestPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<Context> mContextProvider;

    public WelcomeExamTestPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                            Provider<SchedulerProvider> schedulerProvider,
                                            Provider<CompositeDisposable> compositeDisposableProvider,
                                            Provider<Context> mContextProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.mContextProvider = mContextProvider;
    }

    @Override
    public WelcomeExamTestPresenter get() {
        // The context is set only after the constructor returns, so code in the presenter's
        // constructor cannot rely on mContext.
        WelcomeExamTestPresenter instance = new WelcomeExamTestPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        WelcomeExamTestPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        return instance;
    }

    /**
     * create only stores the providers. No provider is called until get runs.
     */
    public static WelcomeExamTestPresenter_Factory create(Provider<DataManager> dataManagerProvider,
                                                          Provider<SchedulerProvider> schedulerProvider,
                                                          Provider<CompositeDisposable> compositeDisposableProvider,
                                                          Provider<Context> mContextProvider) {
        return new WelcomeExamTestPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
    }

    /**
     * Builds a presenter without a context. mContext stays null until injectMContext is applied,
     * and start reads it on its error paths.
     */
    public static WelcomeExamTestPresenter newWelcomeExamTestPresenter(DataManager dataManager,
                                                                       SchedulerProvider schedulerProvider,
                                                                       CompositeDisposable compositeDisposable) {
        return new WelcomeExamTestPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
