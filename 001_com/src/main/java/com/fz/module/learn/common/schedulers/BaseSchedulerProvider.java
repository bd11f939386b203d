/*
 * Supplies RxJava schedulers: io for background work, ui for results.
 */
package com.fz.module.learn.common.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
