/*
 * Fills the @Autowired field of a GiftCardShareFragment through ARouter. inject casts its target
 * to that fragment, resolves the route "/dependenceVipArea/vipArea", and stores the result, cast
 * to VipAreaDependence, in mDependence. A target of any other type throws ClassCastException at
 * the cast.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GiftCardShareFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the Robust patch proxy reports the call as handled, the patched code replaces the
        // whole injection.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16205, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        GiftCardShareFragment substitute = (GiftCardShareFragment) target;
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
