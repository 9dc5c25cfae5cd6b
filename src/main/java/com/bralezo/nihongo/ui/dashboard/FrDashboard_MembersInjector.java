/*
 * Fills the three injected fields of FrDashboard, which are the presenter, the preferences helper
 * and the navigation manager. injectMembers takes one value from each provider and writes it
 * through the matching static setter. Each setter can also be called on its own to set a single
 * field.
 */
package com.bralezo.nihongo.ui.dashboard;

import com.bralezo.nihongo.data.pref.PreferencesHelper;
import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrDashboard_MembersInjector implements MembersInjector<FrDashboard> {

	private final Provider<DashboardPresenter> mDashboardPresenterProvider;
	private final Provider<PreferencesHelper> preferencesHelperProvider;
	private final Provider<NavigationManager> navigationManagerProvider;

	public FrDashboard_MembersInjector(Provider<DashboardPresenter> mDashboardPresenterProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<NavigationManager> navigationManagerProvider) {
		this.mDashboardPresenterProvider = mDashboardPresenterProvider;
		this.preferencesHelperProvider = preferencesHelperProvider;
		this.navigationManagerProvider = navigationManagerProvider;
	}

	public static MembersInjector<FrDashboard> create(Provider<DashboardPresenter> mDashboardPresenterProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<NavigationManager> navigationManagerProvider) {
		return new FrDashboard_MembersInjector(mDashboardPresenterProvider, preferencesHelperProvider, navigationManagerProvider);
	}

	@Override
	public void injectMembers(FrDashboard instance) {
		// The fields do not depend on each other, but all three must be set before initView runs,
		// because it calls setView on the presenter and reads preferences for the month label.
		injectMDashboardPresenter(instance, mDashboardPresenterProvider.get());
		injectPreferencesHelper(instance, preferencesHelperProvider.get());
		injectNavigationManager(instance, navigationManagerProvider.get());
	}

	public static void injectMDashboardPresenter(FrDashboard instance, DashboardPresenter mDashboardPresenter) {
		// Assigns the package-visible fields directly, which is why this class sits in the
		// fragment's package.
		instance.mDashboardPresenter = mDashboardPresenter;
	}

	public static void injectPreferencesHelper(FrDashboard instance, PreferencesHelper preferencesHelper) {
		instance.preferencesHelper = preferencesHelper;
	}

	public static void injectNavigationManager(FrDashboard instance, NavigationManager navigationManager) {
		instance.navigationManager = navigationManager;
	}
}
