/*
 * Sets the application context on an existing DoneTestPresenter. injectMembers asks the provider
 * for a value on each call, while the static injectAppContext assigns a given context directly and
 * is the path DoneTestPresenter_Factory.get uses after construction.
 */
package com.bralezo.nihongo.ui.lessonlearned;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DoneTestPresenter_MembersInjector implements MembersInjector<DoneTestPresenter> {
    private final Provider<Context> appContextProvider;

    public DoneTestPresenter_MembersInjector(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static MembersInjector<DoneTestPresenter> create(
            Provider<Context> appContextProvider) {
        return new DoneTestPresenter_MembersInjector(appContextProvider);
    }

    @Override
    public void injectMembers(DoneTestPresenter instance) {
        injectAppContext(instance, appContextProvider.get());
    }

    public static void injectAppContext(DoneTestPresenter instance, Context appContext) {
        // A direct field write, so this class must share the presenter's package.
        instance.appContext = appContext;
    }
}
