/*
 * Fills AcLogin's presenter field from a provider. Each injectMembers call takes one value from
 * the provider, so whether activities share a presenter depends on how that provider is scoped;
 * the static injector can assign the field because it is package-private.
 */
package com.bralezo.nihongo.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcLogin_MembersInjector implements MembersInjector<AcLogin> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public AcLogin_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<AcLogin> create(
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new AcLogin_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(AcLogin instance) {
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMLoginPresenter(AcLogin instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
