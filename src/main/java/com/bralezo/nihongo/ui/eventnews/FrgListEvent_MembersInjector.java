/*
 * Puts a ListEventPresenter into the presenter field of a FrgListEvent. The constructor and create
 * only store the provider, and each injectMembers call takes a fresh value from it.
 */
package com.bralezo.nihongo.ui.eventnews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrgListEvent_MembersInjector implements MembersInjector<FrgListEvent> {
  private final Provider<ListEventPresenter> presenterProvider;

  public FrgListEvent_MembersInjector(Provider<ListEventPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FrgListEvent> create(Provider<ListEventPresenter> presenterProvider) {
    return new FrgListEvent_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FrgListEvent instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field cannot be made private.
   */
  public static void injectPresenter(FrgListEvent instance, ListEventPresenter presenter) {
    instance.presenter = presenter;
  }
}
