package com.fz.module.lightlesson.common.schedulers;

import io.reactivex.Scheduler;

/**
 * Allow providing different types of {@link Scheduler}s.
 */
public interface BaseSchedulerProvider {

    /**
     * Scheduler on which results are delivered to the UI; the other two are for background work.
     */
    Scheduler getMainScheduler();
    Scheduler getIoScheduler();

    Scheduler getComputationScheduler();
}
