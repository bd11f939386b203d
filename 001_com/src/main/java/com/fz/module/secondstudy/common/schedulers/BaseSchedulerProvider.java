/*
 * Lets code request the RxJava UI, I/O and computation schedulers through an interface instead of
 * static calls.
 */
package com.fz.module.secondstudy.common.schedulers;

import io.reactivex.Scheduler;

/**
 * 功能描述 :封装了各种调度器。
 */

public interface BaseSchedulerProvider {

    Scheduler getUiScheduler();

    Scheduler getIoScheduler();

    Scheduler getComputationScheduler();
}
