/*
 * Fills the mPresenter field of an AcChatWithTeacher screen once the screen already exists.
 * injectMembers() takes a presenter from the provider and hands it to injectMPresenter(), which
 * writes the field directly, so that field cannot be private.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcChatWithTeacher_MembersInjector
    implements MembersInjector<AcChatWithTeacher> {
  private final Provider<AcChatWithTeacherPresenter> mPresenterProvider;

  public AcChatWithTeacher_MembersInjector(
      Provider<AcChatWithTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AcChatWithTeacher> create(
      Provider<AcChatWithTeacherPresenter> mPresenterProvider) {
    return new AcChatWithTeacher_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AcChatWithTeacher instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, it can set the field from a presenter obtained elsewhere, with no provider
   * involved.
   */
  public static void injectMPresenter(
      AcChatWithTeacher instance, AcChatWithTeacherPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
