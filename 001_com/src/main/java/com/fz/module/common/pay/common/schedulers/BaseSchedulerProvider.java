/*
 * Abstracts the two RxJava schedulers callers need: main thread and io.
 */
package com.fz.module.common.pay.common.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler mainThread();

    Scheduler io();
}
