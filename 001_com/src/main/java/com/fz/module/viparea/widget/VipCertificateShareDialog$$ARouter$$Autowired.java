/*
 * Injects the dialog's dependencies for ARouter. inject() looks up the serialization service and
 * fills the dialog's mDependence field from the "/dependenceVipArea/vipArea" route.
 */
package com.fz.module.viparea.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCertificateShareDialog$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // A hot patch registered in changeQuickRedirect can take over this call; if it does, the
        // injection below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16945, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VipCertificateShareDialog substitute = (VipCertificateShareDialog) target;
        // The cast assumes that this route resolves to a VipAreaDependence implementation.
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
