/*
 * Holds one process-wide single-thread executor, so submitted tasks such as ZipUtils.compress run
 * one at a time in submission order.
 */
package com.sylanix.lib_common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    /**
     * Created eagerly when the class loads.
     */
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void shutdown() {
        // Already-queued tasks still run, but tasks submitted afterwards are rejected with
        // RejectedExecutionException.
        executor.shutdown();
    }
}
