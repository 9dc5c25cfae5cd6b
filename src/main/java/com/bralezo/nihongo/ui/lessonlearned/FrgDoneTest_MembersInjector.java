/*
 * Sets the presenter and navigation manager fields on a FrgDoneTest. injectMembers takes a value
 * from each provider per call, while the static inject methods assign given values directly and
 * need same-package access to the fields.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FrgDoneTest_MembersInjector implements MembersInjector<FrgDoneTest> {
    private final Provider<DoneTestPresenter> mPresenterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public FrgDoneTest_MembersInjector(
            Provider<DoneTestPresenter> mPresenterProvider,
            Provider<NavigationManager> navigationManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<FrgDoneTest> create(
            Provider<DoneTestPresenter> mPresenterProvider,
            Provider<NavigationManager> navigationManagerProvider) {
        return new FrgDoneTest_MembersInjector(mPresenterProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(FrgDoneTest instance) {
        // Both fields must be set before FrgDoneTest.initView runs, since it calls mPresenter at
        // once, and taps on rows and automatic navigation use navigationManager.
        injectMPresenter(instance, mPresenterProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

    public static void injectMPresenter(FrgDoneTest instance, DoneTestPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectNavigationManager(FrgDoneTest instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
