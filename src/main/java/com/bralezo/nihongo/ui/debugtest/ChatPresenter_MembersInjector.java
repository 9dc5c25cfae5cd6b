/*
 * Dagger members injector that writes ChatPresenter's package-visible context field: injectMembers
 * takes a value from the provider, while the static injectMContext lets ChatPresenter_Factory set
 * a value it already holds.
 */
package com.bralezo.nihongo.ui.debugtest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<Context> mContextProvider;

  public ChatPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ChatPresenter> create(Provider<Context> mContextProvider) {
    return new ChatPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(ChatPresenter instance, Context mContext) {
    // A plain field write, possible because the injector shares the presenter's package and the
    // field is not private.
    instance.mContext = mContext;
  }
}
