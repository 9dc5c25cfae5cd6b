/*
 * Sets the presenter field of the details screen from a provider. injectMembers asks the provider
 * for one presenter per call and hands it to the static injectPresenter, which writes the field
 * directly, so the field must stay visible within this package.
 */
package com.bralezo.nihongo.ui.eventnews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcEventNewsDetails_MembersInjector implements MembersInjector<AcEventNewsDetails> {
    private final Provider<EventNewsDetailsPresenter> presenterProvider;

    public AcEventNewsDetails_MembersInjector(Provider<EventNewsDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AcEventNewsDetails> create(
            Provider<EventNewsDetailsPresenter> presenterProvider) {
        return new AcEventNewsDetails_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AcEventNewsDetails instance) {
        // get() is called on each injection, so whether screens share a presenter depends on how
        // the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            AcEventNewsDetails instance, EventNewsDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
