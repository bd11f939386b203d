/*
 * Wraps a VipPackageCommonConfig in a new VipPackageInfo. Only the packageCommonConfig field is
 * set, and the config reference is stored as given, so a null config gives an info holding null.
 */
package com.fz.module.viparea.utils;

import com.fz.module.viparea.data.javabean.VipPackageCommonConfig;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConvertFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static VipPackageInfo toPackageInfo(VipPackageCommonConfig config) {
        // PatchProxy.proxy may answer the call through changeQuickRedirect. When isSupported is
        // set, its result is returned and no new object is built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true,
                16483, new Class[]{VipPackageCommonConfig.class}, VipPackageInfo.class);
        if (proxyResult.isSupported) {
            return (VipPackageInfo) proxyResult.result;
        }
        VipPackageInfo packageInfo = new VipPackageInfo();
        packageInfo.packageCommonConfig = config;
        return packageInfo;
    }

}
