/*
 * Timber.Tree whose log override is empty, so any priority, tag, message or throwable it receives
 * is ignored.
 */
package com.bralezo.nihongo.logger;

import timber.log.Timber;

public class NotLoggingTree extends Timber.Tree {
  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
  }
}
