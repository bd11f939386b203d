/*
 * Wraps a Handler so that queued messages reach a Handler.Callback through a weak reference,
 * letting the callback be collected once this wrapper is gone. The wrapper holds the callback
 * strongly, and ExecHandler looks it up again on each message. ChainedRef and WeakRunnable form
 * doubly-linked nodes guarded by a shared lock; running a WeakRunnable unlinks its node before
 * running the wrapped Runnable, which is itself held weakly.
 */
package com.fz.lib.utils;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FZWeakHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built with the no-argument Handler constructor, so it binds to the calling thread's Looper;
     * construct this wrapper on a thread that has one, such as the main thread.
     */
    private final ExecHandler handler;
    /**
     * Shared by every ChainedRef built with it, so relinking nodes is serialized.
     */
    private Lock lock = new ReentrantLock();
    // Strong reference so the callback lives as long as this wrapper; the handler itself holds it weakly.
    private final Handler.Callback callback;

    public FZWeakHandler(Handler.Callback callback) {
        this.callback = callback;
        new ChainedRef(lock, null);
        handler = new ExecHandler(new WeakReference<>(callback));
    }

    /**
     * 发送一个空消息
     *
     * @param delayMillis 时延
     */
    public final boolean sendDelayedEmptyMessage(int what, long delayMillis) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(what), new Long(delayMillis)}, this, changeQuickRedirect, false, 2239, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Delivery goes through ExecHandler.handleMessage; if the callback has been collected by
        // then, the message is dropped.
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * 清除消息
     */
    public final void removeMessages(int what) {
        if (!PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, 2244, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Removes pending messages with this what code from the queue; a message already being
            // handled is not affected.
            handler.removeMessages(what);
        }
    }

    /**
     * 用来在释放Runnable时同时释放WeakRunnable
     */
    public static class ChainedRef {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Lock of the owning wrapper; remove holds it while relinking neighbours.
         */
        Lock lock;
        /**
         * next and prev link nodes into a doubly-linked list; both are null for a node that is not
         * linked.
         */
        ChainedRef next;
        ChainedRef prev;
        final WeakRunnable weakRunnable;

        public ChainedRef(Lock lock, Runnable runnable) {
            this.lock = lock;
            // The WeakRunnable points back to this node weakly, so the node is not kept alive
            // through its own runnable, and the runnable passed in is held weakly as well.
            this.weakRunnable = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public WeakRunnable remove() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2251, new Class[0], WeakRunnable.class);
            if (proxyResult.isSupported) {
                return (WeakRunnable) proxyResult.result;
            }
            // Splices the neighbours together so the list stays intact: for A, this, B in order,
            // afterwards A.next is B and B.prev is A. Calling remove twice is harmless because
            // both links are cleared.
            lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = this.prev;
                }
                if (this.prev != null) {
                    this.prev.next = this.next;
                }
                this.prev = null;
                this.next = null;
            } finally {
                lock.unlock();
            }
            // Returns the node's WeakRunnable even when the node was not linked.
            return this.weakRunnable;
        }
    }

    /**
     * 发送消息的Handler，防止内存泄露
     */
    public static class ExecHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so messages waiting in the queue do not keep the callback, and whatever it
         * references, alive.
         */
        private final WeakReference<Callback> callbackRef;

        ExecHandler(WeakReference<Callback> weakReference) {
            this.callbackRef = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            WeakReference<Callback> callbackRef;
            Callback callback;
            // Checks in order: patched call, missing reference, collected callback; any of these
            // leaves the message unhandled.
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2254, new Class[]{Message.class}, Void.TYPE).isSupported && (callbackRef = this.callbackRef) != null && (callback = callbackRef.get()) != null) {
                callback.handleMessage(msg);
            }
        }
    }

    /**
     * 防止内存泄露的Runnable
     */
    public static class WeakRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both references are weak: if the Runnable is collected before this runs, run only
         * unlinks the node.
         */
        private final WeakReference<ChainedRef> chainedRef;
        private final WeakReference<Runnable> runnableRef;

        WeakRunnable(WeakReference<Runnable> weakReference, WeakReference<ChainedRef> weakReference2) {
            this.runnableRef = weakReference;
            this.chainedRef = weakReference2;
        }

        @Override
        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2255, new Class[0], Void.TYPE).isSupported) {
                Runnable runnable = this.runnableRef.get();
                ChainedRef chainedRef2 = this.chainedRef.get();
                // Unlinks first, so the node leaves the list even if the runnable throws.
                if (chainedRef2 != null) {
                    chainedRef2.remove();
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
