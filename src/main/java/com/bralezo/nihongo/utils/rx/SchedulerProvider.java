/*
 * Declares one RxJava Scheduler getter per thread role, so implementations can supply different
 * Schedulers.
 */
package com.bralezo.nihongo.utils.rx;

import io.reactivex.Scheduler;

/**
 * Provides necessary Rx Schedulers.
 */

public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
