/*
 * Supplies the presenter's Context field from a provider. injectMembers fetches one context per
 * call and passes it to the static injectMContext. The factory also calls injectMContext directly
 * right after constructing a presenter, so both paths write the same package-visible field.
 */
package com.bralezo.nihongo.ui.eventnews;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventNewsDetailsPresenter_MembersInjector implements MembersInjector<EventNewsDetailsPresenter> {
    private final Provider<Context> mContextProvider;

    public EventNewsDetailsPresenter_MembersInjector(Provider<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<EventNewsDetailsPresenter> create(
            Provider<Context> mContextProvider) {
        return new EventNewsDetailsPresenter_MembersInjector(mContextProvider);
    }

    @Override
    public void injectMembers(EventNewsDetailsPresenter instance) {
        injectMContext(instance, mContextProvider.get());
    }

    public static void injectMContext(EventNewsDetailsPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }
}
