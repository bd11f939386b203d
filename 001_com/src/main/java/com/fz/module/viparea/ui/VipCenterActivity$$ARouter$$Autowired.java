/*
 * Fills VipCenterActivity's @Autowired fields from its launching intent when ARouter injects it. A
 * missing "type" or "bool" extra leaves that field at its current value, because the current value
 * is the default. A missing "user_coupon_id" or "key_package_id" sets that string to null.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When a Robust patch is installed and supports this call, it replaces the whole
        // injection.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16232, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // obj must be a VipCenterActivity, and its intent is read directly, so the activity must
        // already have been launched.
        VipCenterActivity vipCenterActivity = (VipCenterActivity) obj;
        vipCenterActivity.PAGE_INDEX = vipCenterActivity.getIntent().getIntExtra("type", vipCenterActivity.PAGE_INDEX);
        vipCenterActivity.USER_COUPON_ID = vipCenterActivity.getIntent().getStringExtra("user_coupon_id");
        vipCenterActivity.PACKAGE_ID = vipCenterActivity.getIntent().getStringExtra("key_package_id");
        vipCenterActivity.mYearCardFirst = vipCenterActivity.getIntent().getBooleanExtra("bool", vipCenterActivity.mYearCardFirst);
    }
}
