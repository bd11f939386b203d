/*
 * Lets callers ask for computation, io and main-thread schedulers without being tied to one
 * source.
 */
package com.fz.module.maincourse.common.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler mainThread();
}
