/*
 * Declares the computation, IO and main-thread RxJava schedulers a provider must supply.
 */
package com.fz.module.common.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler mainThread();
}
