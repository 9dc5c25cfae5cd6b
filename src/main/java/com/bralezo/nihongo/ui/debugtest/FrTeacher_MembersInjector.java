/*
 * Dagger members injector that gives FrTeacher its presenter by writing the package-visible field
 * directly; each injectMembers call stores whatever the provider returns at that moment.
 */
package com.bralezo.nihongo.ui.debugtest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrTeacher_MembersInjector implements MembersInjector<FrTeacher> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public FrTeacher_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrTeacher> create(Provider<ChatPresenter> mPresenterProvider) {
    return new FrTeacher_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrTeacher instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrTeacher instance, ChatPresenter mPresenter) {
    // Direct write works because the field is package-visible and the injector shares the package.
    instance.mPresenter = mPresenter;
  }
}
