/*
 * Supplies the presenter field of SignInOrSignUpActivity for Dagger: create wraps a provider, and
 * each injectMembers call takes one presenter from it and writes it straight into the activity.
 */
package com.bralezo.nihongo.ui.signinorsignup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInOrSignUpActivity_MembersInjector implements MembersInjector<SignInOrSignUpActivity> {
  private final Provider<SignInOrSignUpPresenter> mPresenterProvider;

  public SignInOrSignUpActivity_MembersInjector(Provider<SignInOrSignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInOrSignUpActivity> create(Provider<SignInOrSignUpPresenter> mPresenterProvider) {
    return new SignInOrSignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInOrSignUpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SignInOrSignUpActivity instance,
      SignInOrSignUpPresenter mPresenter) {
    // The direct write works because the field has package access and this class shares its
    // package.
    instance.mPresenter = mPresenter;
  }
}
