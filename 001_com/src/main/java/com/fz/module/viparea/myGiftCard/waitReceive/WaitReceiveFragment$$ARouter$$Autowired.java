/*
 * Gives a WaitReceiveFragment its VipAreaDependence. inject casts the target to
 * WaitReceiveFragment and sets mVipAreaDependence to the object ARouter returns for the
 * "/dependenceVipArea/vipArea" path. The fragment calls Router's inject on itself in onCreate.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitReceiveFragment$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If PatchProxy reports the call as supported, the redirected body has run and the lookup
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15899,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WaitReceiveFragment substitute = (WaitReceiveFragment) target;
        // The cast throws ClassCastException if that route yields something other than a
        // VipAreaDependence.
        substitute.mVipAreaDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
