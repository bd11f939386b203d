/*
 * Holds only a public item count; the static factory returns a new instance with that count set.
 */
package com.fz.module.common.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ListLiveData<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 数量
     */
    public int size;

    /**
     * Any int is stored as given, including zero or a negative size.
     */
    public static <T> ListLiveData<T> create(int size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, null, changeQuickRedirect, true, 2371, new Class[]{Integer.TYPE}, ListLiveData.class);
        if (result.isSupported) {
            return (ListLiveData) result.result;
        }
        ListLiveData<T> data = new ListLiveData<>();
        data.size = size;
        return data;
    }
}
