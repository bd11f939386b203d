/*
 * Fills the @Autowired dependency of VipGradeCenterFragment through ARouter. inject casts the
 * target to the fragment and sets its mDependence field to the object that the route
 * "/dependenceVipArea/vipArea" resolves to, cast to VipAreaDependence.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipGradeCenterFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch is installed for this method, the call is sent to the patch and the
        // injection below is skipped.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 16324, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 16324, new Class[]{Object.class}, Void.TYPE);
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VipGradeCenterFragment substitute = (VipGradeCenterFragment) target;
        // The cast fails with a ClassCastException if the route resolves to something that is not
        // a VipAreaDependence.
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
