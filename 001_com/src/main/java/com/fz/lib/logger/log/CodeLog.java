/*
 * Pools leveled, tagged code-log messages through a static linked free list. obtain() removes the
 * head under sPoolSync, or allocates an entry when the list is empty. obtain(level, tag, msg)
 * fills one of these entries. recycle() resets level, tag and msg, then pushes the entry back
 * while fewer than 50 are pooled. Every method first lets a PatchProxy patch take over when it
 * reports isSupported.
 */
package com.fz.lib.logger.log;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 日志
 */
public class CodeLog extends BusinessLog {
    private static final int MAX_POOL_SIZE = 50;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CodeLog sPool;
    private static int sPoolSize;
    public static final Object sPoolSync = new Object();

    @SerializedName("l")
    public int level;
    @SerializedName("t")
    public String tag;
    @SerializedName("m")
    public String msg;
    /**
     * Link to the next free entry; it is cleared when the entry is handed out.
     */
    private CodeLog next;

    @Override
    public int getType() {
        return 2;
    }

    public static CodeLog obtain() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 370, new Class[0], CodeLog.class);
        if (proxyResult.isSupported) {
            return (CodeLog) proxyResult.result;
        } else {
            synchronized(sPoolSync) {
                CodeLog result;
                if (sPool != null) {
                    result = sPool;
                    sPool = sPool.next;
                    result.next = null;
                    --sPoolSize;
                    return result;
                }
            }

            return new CodeLog();
        }
    }

    /**
     * All three serialized fields are overwritten, so nothing from a pooled entry's previous use
     * survives.
     */
    public static CodeLog obtain(int level, String tag, String msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(level), tag, msg}, null, changeQuickRedirect, true, 371, new Class[]{Integer.TYPE, String.class, String.class}, CodeLog.class);
        if (proxyResult.isSupported) {
            return (CodeLog) proxyResult.result;
        } else {
            CodeLog log = obtain();
            log.level = level;
            log.tag = tag;
            log.msg = msg;
            return log;
        }
    }

    private void recycleUnchecked() {
        this.level = 0;
        this.tag = "";
        this.msg = "";
        synchronized(sPoolSync) {
            // Once 50 entries are pooled, a recycled one is simply dropped for garbage collection.
            if (sPoolSize < 50) {
                this.next = sPool;
                sPool = this;
                ++sPoolSize;
            }

        }
    }

    @Override
    public void recycle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 372, new Class[0], Void.TYPE).isSupported) {
            this.recycleUnchecked();
        }
    }
}
