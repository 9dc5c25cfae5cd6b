/*
 * Timber.Tree whose log override has an empty body, so every message passed to it is dropped.
 */
package com.bralezo.nihongo.logger;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {
  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
  }
}
