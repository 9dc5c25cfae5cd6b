/*
 * Dagger members injector for RegisterPresenter that writes the application context into its
 * package-private context field. RegisterPresenter_Factory calls injectContext directly after
 * construction.
 */
package com.bralezo.nihongo.ui.register;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<Context> contextProvider;

  public RegisterPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<Context> contextProvider) {
    return new RegisterPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Takes a context from the provider on each injection.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(RegisterPresenter instance, Context context) {
    instance.context = context;
  }
}
