/*
 * Wraps a thread pool that runs submitted BaseTask objects through their run method.
 */
package com.valbedor.facekey.other;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {


    private ThreadPoolExecutor executor;
    private BlockingQueue queue = new PriorityBlockingQueue(5);

    public TaskExecutor(Context context) {
        // Three core threads, up to five in all, and threads above the core count exit after three
        // idle seconds.
        executor = new ThreadPoolExecutor(3, 5, 3,
                TimeUnit.SECONDS, queue, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public void submit(BaseTask task) {
        executor.execute(task);
    }
}
