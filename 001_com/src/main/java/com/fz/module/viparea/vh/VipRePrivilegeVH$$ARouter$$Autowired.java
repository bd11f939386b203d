/*
 * Fills a VipRePrivilegeVH's routed dependencies. inject casts its target to that view holder and
 * sets its user service and VIP-area dependence by navigating the ARouter paths named in those
 * fields' @Autowired annotations. The holder's constructor calls ARouter inject, so both fields
 * are set before any click handler uses them.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipRePrivilegeVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, nothing is injected and both fields stay
        // unset.
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16838, new Class[]{Object.class}, Void.TYPE).isSupported) {
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
            VipRePrivilegeVH substitute = (VipRePrivilegeVH) target;
            substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
            substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
        }
    }
}
