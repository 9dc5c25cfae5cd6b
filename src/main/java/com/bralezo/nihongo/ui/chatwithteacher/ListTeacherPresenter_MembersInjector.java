/*
 * Sets ListTeacherPresenter's package-visible mContext field from a Context provider.
 * injectMembers asks the provider for a value on every call.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListTeacherPresenter_MembersInjector implements MembersInjector<ListTeacherPresenter> {
  private final Provider<Context> mContextProvider;

  public ListTeacherPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ListTeacherPresenter> create(Provider<Context> mContextProvider) {
    return new ListTeacherPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(ListTeacherPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Static so the factory can inject a Context it has already obtained, without creating an
   * injector instance.
   */
  public static void injectMContext(ListTeacherPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
