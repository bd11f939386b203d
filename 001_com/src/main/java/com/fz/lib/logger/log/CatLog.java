/*
 * Pools network-request log entries (address, method, headers, status code, duration, error) with
 * a static linked free list guarded by sPoolSync. obtain() removes the head of the list, or
 * allocates an entry when the list is empty. The two overloads fill fields on whatever obtain()
 * returns. recycle() blanks every field and pushes the entry back while fewer than 50 are held, so
 * a caller must drop its reference afterwards. Each method defers to a PatchProxy patch when one
 * reports isSupported.
 */
package com.fz.lib.logger.log;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CatLog extends BusinessLog {
    private static final int MAX_POOL_SIZE = 50;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CatLog sPool;
    private static int sPoolSize;
    public static final Object sPoolSync = new Object();

    @SerializedName("u")
    public String url; // 请求地址
    @SerializedName("m")
    public String method; // get/post等
    @SerializedName("th")
    public Map<String, String> requestHeader; // 请求头
    @SerializedName("fh")
    public Map<String, String> responseHeader; // 返回头
    @SerializedName("c")
    public int code; // 状态码
    @SerializedName("t")
    public int time; // 接口耗时
    @SerializedName("e")
    public String error; // 异常信息
    private CatLog next;

    /**
     * Type 4 tells these records apart from the action and code logs, which return 1 and 2 here.
     */
    @Override
    public int getType() {
        return 4;
    }

    public static CatLog obtain() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 366, new Class[0], CatLog.class);
        if (proxyResult.isSupported) {
            return (CatLog) proxyResult.result;
        } else {
            synchronized(sPoolSync) {
                CatLog result;
                if (sPool != null) {
                    result = sPool;
                    sPool = sPool.next;
                    result.next = null;
                    --sPoolSize;
                    return result;
                }
            }

            return new CatLog();
        }
    }

    /**
     * Only the address and method are set. On a recycled entry the other fields keep the values
     * recycle gave them: empty strings, null maps and zeros.
     */
    public static CatLog obtain(String url, String method) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, method}, null, changeQuickRedirect, true, 367, new Class[]{String.class, String.class}, CatLog.class);
        if (proxyResult.isSupported) {
            return (CatLog) proxyResult.result;
        } else {
            CatLog log = obtain();
            log.url = url;
            log.method = method;
            return log;
        }
    }

    /**
     * The header maps are stored by reference, not copied, so later changes the caller makes to
     * them show up in this entry.
     */
    public static CatLog obtain(String url, String method, String error, Map<String, String> requestHeader, Map<String, String> responseHeader, int code, int time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, method, error, requestHeader, responseHeader, new Integer(code), new Integer(time)}, null, changeQuickRedirect, true, 368, new Class[]{String.class, String.class, String.class, Map.class, Map.class, Integer.TYPE, Integer.TYPE}, CatLog.class);
        if (proxyResult.isSupported) {
            return (CatLog) proxyResult.result;
        } else {
            CatLog log = obtain();
            log.url = url;
            log.method = method;
            log.error = error;
            log.responseHeader = responseHeader;
            log.requestHeader = requestHeader;
            log.code = code;
            log.time = time;
            return log;
        }
    }

    /**
     * Fields are reset before the lock is taken, so only the list update is synchronized. Strings
     * become empty rather than null, while the maps become null.
     */
    private void recycleUnchecked() {
        this.url = "";
        this.method = "";
        this.requestHeader = null;
        this.responseHeader = null;
        this.code = 0;
        this.time = 0;
        this.error = "";
        synchronized(sPoolSync) {
            // Example: with sPoolSize at 50 the entry is not linked and the count stays at 50.
            if (sPoolSize < 50) {
                this.next = sPool;
                sPool = this;
                ++sPoolSize;
            }

        }
    }

    @Override
    public void recycle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 369, new Class[0], Void.TYPE).isSupported) {
            this.recycleUnchecked();
        }
    }
}
