/*
 * Runs BaseTasks on one shared cached thread pool, which reuses idle threads and starts new ones
 * when none is free.
 */
package cn.fenvoro.commons.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(BaseTask<?> task) {
        EXECUTOR.execute(task);
    }
}
