/*
 * Sets the application context on an existing RateLessonPresenter. injectMembers asks the provider
 * for a value on each call, while the static injectAppContext assigns a given context directly and
 * is the path RateLessonPresenter_Factory.get uses right after construction.
 */
package com.bralezo.nihongo.ui.lessondetailsv2;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RateLessonPresenter_MembersInjector implements MembersInjector<RateLessonPresenter> {
    private final Provider<Context> appContextProvider;

    public RateLessonPresenter_MembersInjector(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static MembersInjector<RateLessonPresenter> create(
            Provider<Context> appContextProvider) {
        return new RateLessonPresenter_MembersInjector(appContextProvider);
    }

    @Override
    public void injectMembers(RateLessonPresenter instance) {
        injectAppContext(instance, appContextProvider.get());
    }

    public static void injectAppContext(RateLessonPresenter instance, Context appContext) {
        // A direct field write, so this class must stay in the presenter's package.
        instance.appContext = appContext;
    }
}
