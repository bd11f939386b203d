/*
 * Wraps an android.os.Handler so that messages reach a Handler.Callback held only through a
 * WeakReference. Once the callback is garbage-collected, later messages are dropped rather than
 * keeping it alive. The send and remove methods forward straight to the inner ExecHandler, which
 * looks up the callback when a message is delivered. ChainedRef nodes form a doubly linked list
 * guarded by one lock, and each WeakRunnable unlinks its node before running the wrapped task.
 */
package com.fz.lib.media.utils;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Handler's no-argument constructor binds to the current thread's Looper, so a WeakHandler
	 * must be built on a thread that has one, and callbacks run on that thread.
	 */
	private final ExecHandler handler;
	/**
	 * Passed to each ChainedRef, so all unlinking of neighbours is serialized on this one lock.
	 */
	private Lock lock = new ReentrantLock();

	public WeakHandler(Handler.Callback callback) {
		new ChainedRef(this.lock, null);
		// Only a weak reference is kept, so the caller must hold its own strong reference to the
		// callback for messages to arrive.
		this.handler = new WeakHandler.ExecHandler(new WeakReference<>(callback));
	}

	public final boolean sendEmptyMessageDelayed(int what, long delayMs) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{what, Long.valueOf(delayMs)}, this, changeQuickRedirect, false, 754, new Class[]{Integer.TYPE, Long.TYPE}, Boolean.TYPE);
		return result.isSupported ? (Boolean) result.result : this.handler.sendEmptyMessageDelayed(what, delayMs);
	}

	public final boolean sendEmptyMessage(int what) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{what}, this, changeQuickRedirect, false, 753, new Class[]{Integer.TYPE}, Boolean.TYPE);
		return result.isSupported ? (Boolean) result.result : this.handler.sendEmptyMessage(what);
	}

	public final void removeMessages(int what) {
		if (!PatchProxy.proxy(new Object[]{what}, this, changeQuickRedirect, false, 759, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			this.handler.removeMessages(what);
		}

	}

	public static class ExecHandler extends Handler {

		public static ChangeQuickRedirect changeQuickRedirect;
		private final WeakReference<Handler.Callback> callbackRef;

		ExecHandler(WeakReference<Handler.Callback> callback) {
			this.callbackRef = callback;
		}

		@Override
		public void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg},
								 this,
								 changeQuickRedirect,
								 false,
								 769,
								 new Class[]{Message.class},
								 Void.TYPE).isSupported) {
				return;
			}
			if (this.callbackRef == null) {
				return;
			}
			// A cleared reference means the callback was collected, and the message is dropped
			// silently.
			Handler.Callback callback = this.callbackRef.get();
			if (callback == null) {
				return;
			}
			callback.handleMessage(msg);
		}
	}

	public static class WeakRunnable implements Runnable {

		public static ChangeQuickRedirect changeQuickRedirect;
		private final WeakReference<Runnable> runnableRef;
		private final WeakReference<ChainedRef> chainedRef;

		WeakRunnable(WeakReference<Runnable> weakRunnable, WeakReference<ChainedRef> chainedRef) {
			this.runnableRef = weakRunnable;
			this.chainedRef = chainedRef;
		}

		@Override
		public void run() {
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 770, new Class[0], Void.TYPE).isSupported) {
				// Both references are read first. The node is unlinked even if the task is gone,
				// and the task runs only after the lock is released.
				Runnable runnable = this.runnableRef.get();
				ChainedRef chainedRef = this.chainedRef.get();
				if (chainedRef != null) {
					chainedRef.remove();
				}

				if (runnable != null) {
					runnable.run();
				}

			}
		}
	}

	public static class ChainedRef {

		public static ChangeQuickRedirect changeQuickRedirect;
		ChainedRef previous;
		Lock lock;
		final WeakRunnable runnable;
		ChainedRef next;

		public ChainedRef(Lock lock, Runnable runnable) {
			this.lock = lock;
			this.runnable = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
		}

		public WeakRunnable remove() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 766, new Class[0], WeakRunnable.class);
			if (result.isSupported) {
				return (WeakRunnable) result.result;
			} else {
				// Joins the neighbours to each other and clears this node's links, so a second
				// remove call changes nothing.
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
				} finally {
					this.lock.unlock();
				}
				return this.runnable;
			}
		}
	}
}
