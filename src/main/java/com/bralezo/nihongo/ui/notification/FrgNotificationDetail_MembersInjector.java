/*
 * Sets the notification detail fragment's presenter and navigation manager from two providers.
 * injectMembers fetches them in a fixed order, presenter first, then navigation manager. The
 * static setters assign the package-visible fields directly, so callers holding instances already
 * can inject them without providers.
 */
package com.bralezo.nihongo.ui.notification;

import com.bralezo.nihongo.ui.common.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgNotificationDetail_MembersInjector
    implements MembersInjector<FrgNotificationDetail> {
  private final Provider<NotificationDetailPresenter> mPresenterProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FrgNotificationDetail_MembersInjector(
      Provider<NotificationDetailPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FrgNotificationDetail> create(
      Provider<NotificationDetailPresenter> mPresenterProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new FrgNotificationDetail_MembersInjector(mPresenterProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FrgNotificationDetail instance) {
    // Each call asks the providers again, so injecting the same fragment twice may replace its
    // presenter with another instance, depending on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Assigns the field as given, with no null check, and relies on sharing FrgNotificationDetail's
   * package.
   */
  public static void injectMPresenter(
      FrgNotificationDetail instance, NotificationDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNavigationManager(
      FrgNotificationDetail instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
