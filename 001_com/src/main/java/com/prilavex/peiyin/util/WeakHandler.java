/*
 * Wraps an Android Handler so that queued work reaches the caller's Runnable and Handler.Callback
 * only through weak references, while the WeakHandler itself holds the strong links. postDelayed
 * sends each Runnable through wrapRunnable. wrapRunnable builds a ChainedRef node, links it right
 * after head in a doubly linked list guarded by one shared ReentrantLock, and posts the node's
 * WeakRunnable to the ExecHandler. When that WeakRunnable fires, it first unlinks its node and
 * then runs the Runnable if it is still reachable. Messages skip the list and go straight to the
 * ExecHandler, which passes them to a weakly held callback that this class also keeps strongly.
 */
package com.prilavex.peiyin.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {

    /**
     * Static hook that the PatchProxy guards in this class's methods consult before running their
     * normal bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All posts and sends go through this one handler; ExecHandler is a static nested class, so
     * queued messages carry no reference back to this WeakHandler.
     */
    private final ExecHandler handler;

    /**
     * ExecHandler holds the same callback only weakly, so this field is what keeps it from being
     * collected while this WeakHandler is reachable.
     */
    private Handler.Callback callback;

    /**
     * Shared by head and every node made by wrapRunnable, so all list edits serialize on one lock.
     * It must stay declared above head, because field initializers run in source order and head
     * reads it in its constructor.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Sentinel node wrapping a null Runnable; wrapped nodes are linked after it, so they stay
     * strongly reachable as long as this WeakHandler is.
     */
    final ChainedRef head = new ChainedRef(this.lock, null);

    public static class ExecHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final WeakReference<Callback> callback;

        ExecHandler() {
            callback = null;
        }

        ExecHandler(WeakReference<Callback> callback) {
            this.callback = callback;
        }

        ExecHandler(Looper looper, WeakReference<Callback> callback) {
            super(looper);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // When a patch is installed for this method through changeQuickRedirect, PatchProxy
            // runs it and isSupported is true, so the body below is skipped; the same guard recurs
            // in the methods below.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26846, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            } else if (this.callback == null) {
                return;
            } else {
                // The referent is cleared once only weak references to the callback remain, and
                // the message is then ignored.
                Callback callback1 = callback.get();
                if (callback1 == null)
                    return;
                callback1.handleMessage(msg);
            }
        }
    }

    /**
     * The object actually placed on the queue; it holds weak references only, so a pending message
     * keeps neither the caller's Runnable nor its list node alive.
     */
    public static class WeakRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final WeakReference<Runnable> runnable;

        private final WeakReference<ChainedRef> chainedRef;

        WeakRunnable(WeakReference<Runnable> runnable,
                     WeakReference<ChainedRef> chainedRef) {
            this.runnable = runnable;
            this.chainedRef = chainedRef;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26847, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            Runnable r = this.runnable.get();
            ChainedRef hardRef = chainedRef.get();
            // The node is unlinked before r runs, so it leaves the list even when r has already
            // been collected or throws.
            if (hardRef != null) {
                hardRef.remove();
            }
            // The list keeps only the wrapper alive, not r, so r runs only if something else still
            // holds it strongly.
            if (r != null) {
                r.run();
            }
        }
    }

    public static class ChainedRef {
        public static ChangeQuickRedirect changeQuickRedirect;

        ChainedRef prev;

        ChainedRef next;

        final WeakRunnable runnable;

        Lock lock;

        /**
         * The node owns its wrapper strongly and the wrapper points back at the node weakly,
         * pairing them one to one.
         */
        public ChainedRef(Lock lock, Runnable runnable) {
            this.lock = lock;
            this.runnable = new WeakRunnable(
                    new WeakReference<>(runnable),
                    new WeakReference<>(this));
        }

        /**
         * Splices this node out under the shared lock by joining its neighbours, then clears its
         * own links; a second call finds both links null and changes nothing. The node's wrapper
         * is returned either way.
         */
        public WeakRunnable remove() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26843, new Class[0], WeakRunnable.class);
            if (result.isSupported) {
                return (WeakRunnable) result.result;
            }
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }

                prev = null;
                next = null;

                return runnable;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Links candidate directly after this node, so the newest node comes first: with head→A,
         * inserting B gives head→B→A. candidate.next must take this.next before this.next is
         * overwritten.
         */
        public void insertAfter(ChainedRef candidate) {
            if (PatchProxy.proxy(new Object[]{candidate}, this, changeQuickRedirect, false, 26844, new Class[]{ChainedRef.class}, Void.TYPE).isSupported) {
                return;
            }
            lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = candidate;
                }
                candidate.next = this.next;
                this.next = candidate;
                candidate.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Default constructor associates this handler with the queue for the
     * current thread.
     */
    public WeakHandler() {
        this.handler = new ExecHandler();
    }

    /**
     * Constructor associates this handler with the queue for the
     * current thread and takes a callback interface in which you can handle
     * messages.
     *
     * @param callback The callback interface in which to handle messages, or null.
     */
    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        this.handler = new ExecHandler(new WeakReference<>(callback));
    }

    /**
     * Handles messages on the given looper's thread. The callback is also kept here, so it stays
     * alive as long as this handler does.
     */
    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.callback = callback;
        this.handler = new ExecHandler(looper, new WeakReference<>(callback));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{r, new Long(delayMillis)}, this, changeQuickRedirect, false, 26825, new Class[]{Runnable.class, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The queue receives the wrapper rather than r, and the result is whatever the underlying
        // Handler returns.
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    /**
     * Messages bypass the node list and reach the callback through ExecHandler.handleMessage.
     */
    public final boolean sendMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26829, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, 26830, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMills) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what), new Long(delayMills)}, this, changeQuickRedirect, false, 26831, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return handler.sendEmptyMessageDelayed(what, delayMills);
    }

    private WeakRunnable wrapRunnable(Runnable r) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 26842, new Class[]{Runnable.class}, WeakRunnable.class);
        if (result.isSupported) {
            return (WeakRunnable) result.result;
        }
        // A null r is rejected before any node is created or linked.
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        ChainedRef hardRef = new ChainedRef(lock, r);
        // Linking before returning keeps the node reachable from head while the message waits;
        // WeakRunnable.run unlinks it.
        head.insertAfter(hardRef);
        return hardRef.runnable;
    }
}
