/*
 * Pools page-action log entries so that logging reuses objects instead of allocating one per
 * event. obtain() pops the head of a static singly linked free list guarded by sPoolSync, or
 * creates an entry when the list is empty. recycle() clears the entry and pushes it back while
 * fewer than 50 are held. A caller must stop using an entry after recycle, since a later obtain
 * can hand it out again. Each method returns a PatchProxy patch's result instead when that result
 * reports isSupported.
 */
package com.fz.lib.logger.log;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 页面操作日志
 */
public class ActionLog extends BusinessLog {
    public static final int ENTER = 1;
    public static final int QUIT = 2;
    public static final int BROWSE = 3;
    public static final int CLICK = 4;
    private static final int MAX_POOL_SIZE = 50;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ActionLog sPool;
    private static int sPoolSize;
    public static final Object sPoolSync = new Object();

    /**
     * Gson writes these fields under the short keys a, m and p, which keeps each JSON record
     * small.
     */
    @SerializedName("a")
    public int action;
    @SerializedName("m")
    public String msg;
    private ActionLog next;
    @SerializedName("p")
    public String page;

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Only the list update runs under sPoolSync; a new entry is allocated outside the lock, and
     * only when the pool is empty.
     */
    public static ActionLog obtain() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 363, new Class[0], ActionLog.class);
        if (proxyResult.isSupported) {
            return (ActionLog) proxyResult.result;
        } else {
            synchronized(sPoolSync) {
                ActionLog result;
                if (sPool != null) {
                    result = sPool;
                    sPool = sPool.next;
                    // Clearing next detaches the handed-out entry from the rest of the pool.
                    result.next = null;
                    --sPoolSize;
                    return result;
                }
            }

            return new ActionLog();
        }
    }

    public static ActionLog obtain(int action, String msg, String page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(action), msg, page}, null, changeQuickRedirect, true, 364, new Class[]{Integer.TYPE, String.class, String.class}, ActionLog.class);
        if (proxyResult.isSupported) {
            return (ActionLog) proxyResult.result;
        } else {
            ActionLog log = obtain();
            log.action = action;
            log.msg = msg;
            log.page = page;
            return log;
        }
    }

    private void recycleUnchecked() {
        this.action = 0;
        this.msg = "";
        synchronized(sPoolSync) {
            // When 50 entries are already pooled, the recycled one is not linked and is left to
            // the garbage collector.
            if (sPoolSize < 50) {
                this.next = sPool;
                sPool = this;
                ++sPoolSize;
            }

        }
    }

    @Override
    public void recycle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 365, new Class[0], Void.TYPE).isSupported) {
            this.recycleUnchecked();
        }
    }
}
