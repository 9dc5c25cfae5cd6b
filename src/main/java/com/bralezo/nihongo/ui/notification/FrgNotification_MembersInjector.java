/*
 * Fills FrgNotification's two injected fields, the presenter and the navigation manager, from
 * their Providers. injectMembers() takes one value from each Provider per call, so the fragment
 * gets whatever instance each Provider yields at that moment. The static setters allow either
 * field to be set on its own. Both fields are assigned directly, so they must stay non-private and
 * in this package.
 */
package com.bralezo.nihongo.ui.notification;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgNotification_MembersInjector implements MembersInjector<FrgNotification> {
  private final Provider<FrgNotificationPresenter> mPresenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FrgNotification_MembersInjector(Provider<FrgNotificationPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FrgNotification> create(
      Provider<FrgNotificationPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new FrgNotification_MembersInjector(mPresenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgNotification instance) {
    // The presenter is set before the navigation manager; neither setter reads the other field.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectMPresenter(FrgNotification instance,
      FrgNotificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNavigationManager(FrgNotification instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
