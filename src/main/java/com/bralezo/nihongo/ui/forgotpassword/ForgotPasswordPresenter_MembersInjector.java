/*
 * Fills ForgotPasswordPresenter's appContext field from a provider;
 * ForgotPasswordPresenter_Factory calls the static injectAppContext right after construction, and
 * the constructor does not read the field.
 */
package com.bralezo.nihongo.ui.forgotpassword;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector
        implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<Context> appContextProvider;

  public ForgotPasswordPresenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<Context> appContextProvider) {
    return new ForgotPasswordPresenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * A plain field assignment that needs same-package access; actionForgotPass and the language
   * methods read this context, so it must be set before they run.
   */
  public static void injectAppContext(ForgotPasswordPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }
}
