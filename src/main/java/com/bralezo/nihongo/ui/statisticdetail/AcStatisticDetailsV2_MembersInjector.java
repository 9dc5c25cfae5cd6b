/*
 * Assigns the activity's package-visible presenter field from a provider. injectMembers gets a
 * value from the provider on each call, and the static injectPresenter assigns a presenter the
 * caller already has, such as one built elsewhere.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcStatisticDetailsV2_MembersInjector implements MembersInjector<AcStatisticDetailsV2> {
    private final Provider<StatisticDetailsPresenterV2> presenterProvider;

    public AcStatisticDetailsV2_MembersInjector(Provider<StatisticDetailsPresenterV2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AcStatisticDetailsV2> create(Provider<StatisticDetailsPresenterV2> presenterProvider) {
        return new AcStatisticDetailsV2_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AcStatisticDetailsV2 instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AcStatisticDetailsV2 instance, StatisticDetailsPresenterV2 presenter) {
        instance.presenter = presenter;
    }
}
