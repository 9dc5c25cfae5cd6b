/*
 * Assigns the StreamOnlinePresenter field of AcStreamOnlineLesson. injectMembers takes the value
 * from the stored provider, and the static injectPresenter takes it directly. The activity's
 * initPresenter relies on this field being set before it calls setView.
 */
package com.bralezo.nihongo.ui.streaming;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcStreamOnlineLesson_MembersInjector
    implements MembersInjector<AcStreamOnlineLesson> {
  private final Provider<StreamOnlinePresenter> presenterProvider;

  public AcStreamOnlineLesson_MembersInjector(Provider<StreamOnlinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AcStreamOnlineLesson> create(
      Provider<StreamOnlinePresenter> presenterProvider) {
    return new AcStreamOnlineLesson_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AcStreamOnlineLesson instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must not be private.
   */
  public static void injectPresenter(
      AcStreamOnlineLesson instance, StreamOnlinePresenter presenter) {
    instance.presenter = presenter;
  }
}
