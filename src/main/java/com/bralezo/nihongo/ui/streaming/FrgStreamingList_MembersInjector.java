/*
 * Fills the fragment's two injected fields from providers. injectMembers takes a value from each
 * provider and assigns it straight to the package-visible field, first the presenter and then the
 * application context. The static helpers perform the same assignment with a value already in
 * hand.
 */
package com.bralezo.nihongo.ui.streaming;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgStreamingList_MembersInjector implements MembersInjector<FrgStreamingList> {
  private final Provider<StreamingOnlineListPresenter> presenterProvider;

  private final Provider<Context> appContextProvider;

  public FrgStreamingList_MembersInjector(Provider<StreamingOnlineListPresenter> presenterProvider,
      Provider<Context> appContextProvider) {
    this.presenterProvider = presenterProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<FrgStreamingList> create(
      Provider<StreamingOnlineListPresenter> presenterProvider,
      Provider<Context> appContextProvider) {
    return new FrgStreamingList_MembersInjector(presenterProvider, appContextProvider);
  }

  @Override
  public void injectMembers(FrgStreamingList instance) {
    // Each call asks the provider again. Whether the fragment gets a shared or a fresh presenter
    // therefore depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectPresenter(
      FrgStreamingList instance, StreamingOnlineListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppContext(FrgStreamingList instance, Context appContext) {
    instance.appContext = appContext;
  }
}
