/*
 * Fills the presenter's dependency field through the ARouter launcher: inject casts the target to
 * WaitReceivePresenter and sets mVipAreaDependence to the object the router returns for the
 * "/dependenceVipArea/vipArea" path. It has to run before a successful receiveCard on that
 * presenter calls hideLoading on the field.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitReceivePresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, the method returns here and no field is
        // injected.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15906, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WaitReceivePresenter substitute = (WaitReceivePresenter)target;
        // The cast assumes target is a WaitReceivePresenter, so any other type throws
        // ClassCastException. The route string matches the @Autowired name on the field.
        substitute.mVipAreaDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
