/*
 * Runs one token refresh on its own thread through NetInterface and reports the outcome to a
 * subclass. It calls onRefreshSucceeded with the new tokens when a RefreshToken comes back, and
 * onRefreshFailed when the call returns null.
 */
package com.prilavex.peiyin.net;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.net.entity.RefreshToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RefreshTokenThread extends Thread {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefreshTokenThread() {
    }

    /**
     * Both callbacks run on this new thread, not on the thread that started it.
     */
    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25825, new Class[0], Void.TYPE).isSupported) {
            RefreshToken refreshToken = NetInterface.getInstance().refreshToken(IShowDubbingApplication.getInstance());
            if(refreshToken != null) {
                this.onRefreshSucceeded(refreshToken);
            } else {
                this.onRefreshFailed();
            }

        }
    }

    public abstract void onRefreshSucceeded(RefreshToken refreshToken);

    public abstract void onRefreshFailed();
}
