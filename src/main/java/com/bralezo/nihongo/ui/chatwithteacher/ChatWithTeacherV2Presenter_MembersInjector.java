/*
 * Sets the package-visible appContext field of an existing ChatWithTeacherV2Presenter.
 * injectMembers takes a context from the stored provider, while the static injectAppContext takes
 * one directly, and the factory uses it right after construction.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatWithTeacherV2Presenter_MembersInjector
    implements MembersInjector<ChatWithTeacherV2Presenter> {
  private final Provider<Context> appContextProvider;

  public ChatWithTeacherV2Presenter_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ChatWithTeacherV2Presenter> create(
      Provider<Context> appContextProvider) {
    return new ChatWithTeacherV2Presenter_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(ChatWithTeacherV2Presenter instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectAppContext(ChatWithTeacherV2Presenter instance, Context appContext) {
    // Plain field assignment, which works only because the field is not private.
    instance.appContext = appContext;
  }
}
