/*
 * Runnable base for background work: run calls doInBackground on whatever thread executes it, then
 * posts onResult to the main looper, or onError for any throwable it raised. Subclasses supply the
 * three hooks; TaskExecutor is one way to run them.
 */
package cn.fenvoro.commons.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Work run off the main thread; its result or error is handed back on the main thread.
 */
public abstract class BaseTask<ResultType> implements Runnable {

    /**
     * One handler, bound to the main looper, that every task shares.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract ResultType doInBackground() throws Exception;

    protected abstract void onResult(ResultType result);

    protected abstract void onError(Throwable e);

    @Override
    public final void run() {
        try {
            final ResultType result = doInBackground();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onResult(result);
                }
            });
        } catch (final Throwable e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onError(e);
                }
            });
        }
    }
}
