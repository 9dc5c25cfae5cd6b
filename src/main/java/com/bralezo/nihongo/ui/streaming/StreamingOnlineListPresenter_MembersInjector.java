/*
 * Writes a Context into a presenter's mContext field. injectMembers takes the Context from the
 * held provider, while the static injectMContext takes it as an argument;
 * StreamingOnlineListPresenter_Factory also calls injectMContext right after construction.
 */
package com.bralezo.nihongo.ui.streaming;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamingOnlineListPresenter_MembersInjector implements MembersInjector<StreamingOnlineListPresenter> {
  private final Provider<Context> mContextProvider;

  public StreamingOnlineListPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<StreamingOnlineListPresenter> create(
      Provider<Context> mContextProvider) {
    return new StreamingOnlineListPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(StreamingOnlineListPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(StreamingOnlineListPresenter instance, Context mContext) {
    // Direct assignment works because the field is not private and both classes share a package.
    instance.mContext = mContext;
  }
}
