/*
 * Sets the mContext field of DoneExamInputTestPresenter, either from the stored provider through
 * injectMembers or directly through the static injectMContext that
 * DoneExamInputTestPresenter_Factory calls. Direct assignment works because the field is
 * package-private and this class shares its package.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoneExamInputTestPresenter_MembersInjector
    implements MembersInjector<DoneExamInputTestPresenter> {
  private final Provider<Context> mContextProvider;

  public DoneExamInputTestPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<DoneExamInputTestPresenter> create(
      Provider<Context> mContextProvider) {
    return new DoneExamInputTestPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(DoneExamInputTestPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(DoneExamInputTestPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
