/*
 * Fills the injectable field of a VipPackageVH. It lets the Robust patch hook take over first,
 * then fetches ARouter's SerializationService and resolves the same route path as the @Autowired
 * annotation into a VipAreaDependence.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipPackageVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {


        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16803, new Class[]{Object.class}, Void.TYPE);
        if (proxy.isSupported) return;

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a VipPackageVH, or this cast throws ClassCastException. mDependence
        // is package-private, so it is assigned directly.
        VipPackageVH substitute = (VipPackageVH)target;
        substitute.mDependence = (VipAreaDependence)ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();

    }
}
