/*
 * Provides one shared thread pool that all background network tasks are sent to through execute.
 * InstanceHolder delays creating the pool until the first getInstance call, and Java class
 * initialization guarantees that the holder creates its instance only once.
 */
package app.text.filter.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 统一管理任务调度
 */
public final class TaskExecutor {

    public final ThreadPoolExecutor executor;

    public static void execute(Runnable runnable) {
        getInstance().executor.execute(runnable);
    }

    public static class InstanceHolder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public TaskExecutor() {
        // Core size equals the processor count. On 8 cores, for example, the pool has 8 core
        // threads and a maximum of 11.
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(
                corePoolSize,
                corePoolSize + 3,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory()
        );
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 线程工厂
     * <p>
     * 自定义线程名称
     */
    public static class NamedThreadFactory implements ThreadFactory {

        public NamedThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // Every pool thread gets the same name.
            thread.setName("XdThread");
            return thread;
        }
    }
}
