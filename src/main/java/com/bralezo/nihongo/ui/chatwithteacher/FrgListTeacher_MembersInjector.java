/*
 * Supplies FrgListTeacher with a ListTeacherPresenter taken from a Provider. It writes the
 * presenter straight into the fragment's package-visible field.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgListTeacher_MembersInjector implements MembersInjector<FrgListTeacher> {
  private final Provider<ListTeacherPresenter> mPresenterProvider;

  public FrgListTeacher_MembersInjector(Provider<ListTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgListTeacher> create(
      Provider<ListTeacherPresenter> mPresenterProvider) {
    return new FrgListTeacher_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgListTeacher instance) {
    // Each injection fetches from the provider again, so sharing across fragments depends on the
    // binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgListTeacher instance,
      ListTeacherPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
