/*
 * Sets the injected application context on a LoginPresenter. injectMembers pulls one value from
 * the provider on each call, while the static injectContext makes the same assignment with a given
 * context and is what LoginPresenter_Factory uses after construction.
 */
package com.bralezo.nihongo.ui.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Context> contextProvider;

  public LoginPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<Context> contextProvider) {
    return new LoginPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }
}
