/*
 * Supplies the three RxJava schedulers that BasePresenter receives through its constructor.
 */
package com.fz.module.syncpractice.common.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler getMainThreadScheduler();

    Scheduler getIoScheduler();

    Scheduler getComputationScheduler();
}
