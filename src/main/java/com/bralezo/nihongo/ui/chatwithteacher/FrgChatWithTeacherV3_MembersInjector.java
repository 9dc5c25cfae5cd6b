/*
 * Supplies FrgChatWithTeacherV3 with a ChatWithTeacherV3Presenter taken from a Provider. It writes
 * the presenter straight into the fragment's mPresenter field.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgChatWithTeacherV3_MembersInjector implements MembersInjector<FrgChatWithTeacherV3> {
  private final Provider<ChatWithTeacherV3Presenter> mPresenterProvider;

  public FrgChatWithTeacherV3_MembersInjector(Provider<ChatWithTeacherV3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgChatWithTeacherV3> create(
      Provider<ChatWithTeacherV3Presenter> mPresenterProvider) {
    return new FrgChatWithTeacherV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgChatWithTeacherV3 instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgChatWithTeacherV3 instance,
      ChatWithTeacherV3Presenter mPresenter) {
    // The field is assigned from outside the class, so the fragment must declare mPresenter with
    // at least package visibility.
    instance.mPresenter = mPresenter;
  }
}
