/*
 * Process-wide holder for one BaseActivityDelegate, which BaseActivity reads to forward its
 * lifecycle and touch callbacks; set it before activities are created.
 */
package com.fz.lib.base;

import com.fz.lib.base.activity.BaseActivityDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseDelegate {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 单例实例
     */
    private static BaseDelegate instance;

    /**
     * Null until setActivityDelegate is called; BaseActivity skips all forwarding while it is
     * null.
     */
    private BaseActivityDelegate activityDelegate;

    private BaseDelegate() {

    }

    public static BaseDelegate getInstance() {
        // When the Robust redirect handles this call, its result replaces the lazy creation below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1, new Class[0],
                BaseDelegate.class);
        if (result.isSupported) {
            return (BaseDelegate) result.result;
        }
        if (instance == null) {
            instance = new BaseDelegate();
        }
        return instance;
    }

    public BaseActivityDelegate getActivityDelegate() {
        return activityDelegate;
    }

    public void setActivityDelegate(BaseActivityDelegate activityDelegate) {
        this.activityDelegate = activityDelegate;
    }
}
