/*
 * Pairs a failed url with its DownloadErrorReason. AbsDownloadTask.fail creates one, sends it to
 * each listener's onError and logs its toString.
 */
package com.fz.lib.trans.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DownloadErrorInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
    public DownloadErrorReason reason;

    public DownloadErrorInfo(String url, DownloadErrorReason reason) {
        this.url = url;
        this.reason = reason;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1184, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: error code C, suggestion S and url U give "C，S, url : U". A null reason throws
        // here.
        return reason.errorCode + "，" + reason.suggest + ", url : " + url;
    }
}
