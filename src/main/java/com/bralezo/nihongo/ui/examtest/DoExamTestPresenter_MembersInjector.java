/*
 * Sets the two @Inject fields of DoExamTestPresenter, context and navigationManager. It does so
 * either from stored providers through injectMembers or directly through the static methods that
 * DoExamTestPresenter_Factory calls. Direct assignment works because the fields are
 * package-private and this class shares their package.
 */
package com.bralezo.nihongo.ui.examtest;

import android.content.Context;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoExamTestPresenter_MembersInjector
    implements MembersInjector<DoExamTestPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public DoExamTestPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<NavigationManager> navigationManagerProvider) {
    this.contextProvider = contextProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<DoExamTestPresenter> create(
      Provider<Context> contextProvider, Provider<NavigationManager> navigationManagerProvider) {
    return new DoExamTestPresenter_MembersInjector(contextProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(DoExamTestPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectContext(DoExamTestPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNavigationManager(
      DoExamTestPresenter instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
