/*
 * Null-tolerant emptiness check for raw lists.
 */
package com.fz.module.viparea.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ListUtils{

    public static ChangeQuickRedirect changeQuickRedirect;


    public static boolean isEmpty(List list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 16521,
                new Class[]{List.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A null list counts as empty, so callers can test a result without a separate null check.
        return list == null || list.size() == 0;
    }
}
