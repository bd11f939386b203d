/*
 * Fills the ARouter-autowired fields of a VipOtherWayVH. inject first lets a Robust patch take
 * over, then looks up the serialization service. It then resolves mDependence by building the same
 * route path the field's annotation names and casting the navigation result.
 */
package com.fz.module.viparea.business.center.viewholer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipOtherWayVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15186, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VipOtherWayVH substitute = (VipOtherWayVH) target;
        // This assignment works only because mDependence is package-private and this class is in
        // the same package. The target must be a VipOtherWayVH or the cast above throws.
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
