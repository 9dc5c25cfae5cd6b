/*
 * Sets the fragment's package-visible mPresenter from a provider. injectMembers pulls a presenter
 * from the provider on each call, and the static injectMPresenter assigns one already built. Until
 * this runs, the call to mPresenter.setView in initView would fail.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrStatisticDetail_MembersInjector implements MembersInjector<FrStatisticDetail> {
    private final Provider<StatisticDetailPresenter> mPresenterProvider;

    public FrStatisticDetail_MembersInjector(Provider<StatisticDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FrStatisticDetail> create(Provider<StatisticDetailPresenter> mPresenterProvider) {
        return new FrStatisticDetail_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FrStatisticDetail instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(FrStatisticDetail instance, StatisticDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
