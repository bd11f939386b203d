/*
 * Provides the local custom-learn data source as one lazily created object with a private
 * constructor; it holds no state and implements an interface that declares no methods.
 */
package com.fz.module.customlearn.data.source.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomLearnLocalDataSource implements ICustomLearnLocalDataSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static CustomLearnLocalDataSource instance;

    private CustomLearnLocalDataSource() {
    }

    public static CustomLearnLocalDataSource getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2836, new Class[0], CustomLearnLocalDataSource.class);
        if (proxy.isSupported) {
            return (CustomLearnLocalDataSource) proxy.result;
        }

        // Created on the first call and reused by every later call.
        if (instance == null) {
            instance = new CustomLearnLocalDataSource();
        }
        return instance;
    }


}
