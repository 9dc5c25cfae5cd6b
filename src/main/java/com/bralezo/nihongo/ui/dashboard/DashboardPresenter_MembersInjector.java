/*
 * Sets the presenter's application Context field from a provider. The value goes in either through
 * injectMembers or directly through the static injectMContext, which the factory calls right after
 * construction.
 */
package com.bralezo.nihongo.ui.dashboard;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPresenter_MembersInjector implements MembersInjector<DashboardPresenter> {

	private final Provider<Context> mContextProvider;

	public DashboardPresenter_MembersInjector(Provider<Context> mContextProvider) {
		this.mContextProvider = mContextProvider;
	}

	public static MembersInjector<DashboardPresenter> create(Provider<Context> mContextProvider) {
		return new DashboardPresenter_MembersInjector(mContextProvider);
	}

	@Override
	public void injectMembers(DashboardPresenter instance) {
		injectMContext(instance, mContextProvider.get());
	}

	public static void injectMContext(DashboardPresenter instance, Context mContext) {
		// Assigns the package-visible field directly, so this class has to stay in the presenter's
		// package.
		instance.mContext = mContext;
	}
}
