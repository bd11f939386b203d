/*
 * Handler that passes each message it receives to the Handler.Callback given at construction, and
 * drops messages while that callback is null.
 */
package com.fz.lib.media;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Callback callback;

    /**
     * Uses Handler's no-argument constructor, so it runs on the Looper of the thread that
     * constructs it.
     */
    public WeakHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 502, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.callback != null) {
            this.callback.handleMessage(msg);
        }
    }
}
