/*
 * Wraps an Android Handler so that the Handler.Callback passed in is held only through a
 * WeakReference. Messages sent through sendDelayed, or through the handler returned by getHandler,
 * reach ExecHandler, which forwards each one to the callback while it is still reachable and
 * otherwise consumes it silently. hasMessage queries the same handler's queue. ChainedRef and
 * WeakRunnable form a doubly linked node that wraps a Runnable weakly and unlinks itself under a
 * shared Lock when it runs.
 */
package com.fz.module.maincourse.common;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {
    /**
     * PatchProxy checks this hook at the start of each method; if a registered replacement
     * answers, its result is returned before the method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ExecHandler handler;
    /**
     * Lock passed to ChainedRef nodes so that changes to their links happen one at a time.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Holds both its target and its list node weakly, so a queued WeakRunnable keeps neither of
     * them alive.
     */
    public static class WeakRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<ChainedRef> refRef;

        WeakRunnable(WeakReference<Runnable> runnableRef2, WeakReference<ChainedRef> refRef2) {
            this.runnableRef = runnableRef2;
            this.refRef = refRef2;
        }

        /**
         * The node is unlinked before the target runs, so any list work done by the target sees
         * the list without this entry. If either reference has been cleared, that step is skipped.
         */
        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11077, new Class[0], Void.TYPE).isSupported) {
                Runnable runnable = this.runnableRef.get();
                ChainedRef reference = this.refRef.get();
                if (reference != null) {
                    reference.remove();
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Handler whose messages go to a weakly held Callback; once the callback has been collected,
     * incoming messages are ignored.
     */
    public static class ExecHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<Callback> callbackRef;

        ExecHandler(WeakReference<Callback> callbackRef2) {
            this.callbackRef = callbackRef2;
        }

        public void handleMessage(Message msg) {
            // A null callbackRef is tolerated as well as a cleared one.
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11076, new Class[]{Message.class}, Void.TYPE).isSupported && this.callbackRef != null) {
                Callback callback = this.callbackRef.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }
    }

    /**
     * Node of a doubly linked list; next and previous are changed only while lock is held, in
     * remove.
     */
    public static class ChainedRef {
        public static ChangeQuickRedirect changeQuickRedirect;
        ChainedRef next;
        Lock lock;
        ChainedRef previous;
        final WeakRunnable runnable;

        public ChainedRef(Lock lock2, Runnable runnable2) {
            this.lock = lock2;
            // The WeakRunnable refers back to this node weakly, so running it can call remove on
            // its own node.
            this.runnable = new WeakRunnable(new WeakReference<>(runnable2), new WeakReference<>(this));
        }

        /**
         * Unlinks this node from its neighbours and returns its wrapped runnable.
         */
        public WeakRunnable remove() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11073, new Class[0], WeakRunnable.class);
            if (patchProxyResult.isSupported) {
                return (WeakRunnable) patchProxyResult.result;
            }
            // The neighbours are joined to each other before this node's links are cleared.
            // Calling remove again on an unlinked node changes nothing and still returns the same
            // runnable.
            this.lock.lock();
            try {
                if (this.next != null) {
                    this.next.previous = this.previous;
                }
                if (this.previous != null) {
                    this.previous.next = this.next;
                }
                this.next = null;
                this.previous = null;
                return this.runnable;
            } finally {
                this.lock.unlock();
            }
        }
    }

    /**
     * The handler keeps only a weak reference, so the callback can be collected once the caller
     * stops holding it.
     */
    public WeakHandler(Handler.Callback callback) {
        new ChainedRef(this.lock, null);
        this.handler = new ExecHandler(new WeakReference<>(callback));
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Delegates to Handler.sendMessageDelayed, which returns false when the message could not be
     * queued.
     */
    public final boolean sendDelayed(Message message, long delayMillis) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{message, new Long(delayMillis)}, this, changeQuickRedirect, false, 11063, new Class[]{Message.class, Long.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return this.handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * True while any message with this what code is still queued on the handler.
     */
    public final boolean hasMessage(int what) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, 11069, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return this.handler.hasMessages(what);
    }
}
