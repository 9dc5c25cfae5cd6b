/*
 * Builds a DashboardPresenter for the Dagger graph. get() takes a DataManager, SchedulerProvider
 * and CompositeDisposable from their providers, constructs the presenter through the static
 * helper, and then sets its application Context through the members injector. The order is
 * construction first and field injection second, so mContext is filled before the instance is
 * returned.
 */
package com.bralezo.nihongo.ui.dashboard;

import android.content.Context;

import com.bralezo.nihongo.data.DataManager;
import com.bralezo.nihongo.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {

	private final Provider<DataManager> dataManagerProvider;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<CompositeDisposable> compositeDisposableProvider;
	private final Provider<Context> mContextProvider;

	public DashboardPresenter_Factory(Provider<DataManager> dataManagerProvider,
									  Provider<SchedulerProvider> schedulerProvider,
									  Provider<CompositeDisposable> compositeDisposableProvider,
									  Provider<Context> mContextProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.schedulerProvider = schedulerProvider;
		this.compositeDisposableProvider = compositeDisposableProvider;
		this.mContextProvider = mContextProvider;
	}

	@Override
	public DashboardPresenter get() {
		// Each call to get() builds a new presenter, using whatever instances the providers return
		// on that call.
		DashboardPresenter instance = newDashboardPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
		// Without this step mContext stays null, and refreshDashboard would fail on its
		// null-response branch when it reads the default error string.
		DashboardPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
		return instance;
	}

	public static DashboardPresenter_Factory create(Provider<DataManager> dataManagerProvider,
													Provider<SchedulerProvider> schedulerProvider,
													Provider<CompositeDisposable> compositeDisposableProvider,
													Provider<Context> mContextProvider) {
		return new DashboardPresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mContextProvider);
	}

	/**
	 * Public static entry point to the package-private presenter constructor; it does no field
	 * injection, so callers must set mContext themselves.
	 */
	public static DashboardPresenter newDashboardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
		return new DashboardPresenter(dataManager, schedulerProvider, compositeDisposable);
	}
}
