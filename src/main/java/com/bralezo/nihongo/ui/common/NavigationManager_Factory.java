/*
 * Dagger factory whose get builds a new NavigationManager through its no-argument constructor.
 * create always returns the one shared factory instance.
 */
package com.bralezo.nihongo.ui.common;

import dagger.internal.Factory;

public final class NavigationManager_Factory implements Factory<NavigationManager> {
  private static final NavigationManager_Factory INSTANCE = new NavigationManager_Factory();

  @Override
  public NavigationManager get() {
    return new NavigationManager();
  }

  public static NavigationManager_Factory create() {
    return INSTANCE;
  }
}
