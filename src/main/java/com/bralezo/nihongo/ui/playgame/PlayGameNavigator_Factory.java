/*
 * Builds navigators for injection. create returns one shared factory object, while get and
 * newPlayGameNavigator each return a new navigator.
 */
package com.bralezo.nihongo.ui.playgame;

import dagger.internal.Factory;

public final class PlayGameNavigator_Factory implements Factory<PlayGameNavigator> {
  private static final PlayGameNavigator_Factory INSTANCE = new PlayGameNavigator_Factory();

  @Override
  public PlayGameNavigator get() {
    return new PlayGameNavigator();
  }

  public static PlayGameNavigator_Factory create() {
    return INSTANCE;
  }

  public static PlayGameNavigator newPlayGameNavigator() {
    return new PlayGameNavigator();
  }
}
