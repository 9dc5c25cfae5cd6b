/*
 * Supplies FrgChatWithTeacherV2 with its presenter. The presenter comes from a Provider and is
 * written straight into the fragment's package-visible mPresenter field.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgChatWithTeacherV2_MembersInjector implements MembersInjector<FrgChatWithTeacherV2> {
  private final Provider<ChatWithTeacherV2Presenter> mPresenterProvider;

  public FrgChatWithTeacherV2_MembersInjector(Provider<ChatWithTeacherV2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FrgChatWithTeacherV2> create(
      Provider<ChatWithTeacherV2Presenter> mPresenterProvider) {
    return new FrgChatWithTeacherV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FrgChatWithTeacherV2 instance) {
    // A presenter is fetched from the provider on each injection, so whether fragments share one
    // depends on how it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FrgChatWithTeacherV2 instance,
      ChatWithTeacherV2Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
