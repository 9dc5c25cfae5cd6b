/*
 * Sets StatisticPresenter's package-visible mContext field from a Context provider. injectMembers
 * fetches a value on each call, while the static injectMContext lets callers such as the factory
 * assign a context they already hold.
 */
package com.bralezo.nihongo.ui.statistic;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticPresenter_MembersInjector implements MembersInjector<StatisticPresenter> {
    private final Provider<Context> mContextProvider;

    public StatisticPresenter_MembersInjector(Provider<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<StatisticPresenter> create(Provider<Context> mContextProvider) {
        return new StatisticPresenter_MembersInjector(mContextProvider);
    }

    @Override
    public void injectMembers(StatisticPresenter instance) {
        injectMContext(instance, mContextProvider.get());
    }

    public static void injectMContext(StatisticPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }
}
