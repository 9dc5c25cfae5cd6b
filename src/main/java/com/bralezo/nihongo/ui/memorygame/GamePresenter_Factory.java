/*
 * Builds a GamePresenter for the dependency graph. The three constructor arguments come from three
 * providers, and the appContext field is filled afterwards from a fourth. get asks every provider
 * again on each call, so each call yields a new presenter; whether the dependencies are shared
 * depends on the providers passed to create. The static newGamePresenter only runs the constructor
 * and leaves appContext unset.
 */
package com.bralezo.nihongo.ui.memorygame;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GamePresenter_Factory implements Factory<GamePresenter> {
	private final Provider<DataManager> dataManagerProvider;

	private final Provider<SchedulerProvider> schedulerProvider;

	private final Provider<CompositeDisposable> compositeDisposableProvider;

	private final Provider<Context> appContextProvider;

	public GamePresenter_Factory(Provider<DataManager> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider,
			Provider<Context> appContextProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.schedulerProvider = schedulerProvider;
		this.compositeDisposableProvider = compositeDisposableProvider;
		this.appContextProvider = appContextProvider;
	}

	@Override
	public GamePresenter get() {
		// Field injection has to follow construction because the field only exists once the
		// instance does. Without it, loadData's error branches would call getString on a null
		// context.
		GamePresenter instance = newGamePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
		GamePresenter_MembersInjector.injectAppContext(instance, appContextProvider.get());
		return instance;
	}

	public static GamePresenter_Factory create(
			Provider<DataManager> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider,
			Provider<Context> appContextProvider) {
		return new GamePresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, appContextProvider);
	}

	/**
	 * A caller using this directly must set appContext itself, for example through
	 * GamePresenter_MembersInjector.injectAppContext.
	 */
	public static GamePresenter newGamePresenter(DataManager dataManager,
			SchedulerProvider schedulerProvider,
			CompositeDisposable compositeDisposable) {
		return new GamePresenter(dataManager, schedulerProvider, compositeDisposable);
	}
}
