/*
 * Injects the fragment's @Autowired dependence. inject casts the target to
 * VipGradePrivilegeFragment, then fills mDependence with whatever ARouter returns for the
 * "/dependenceVipArea/vipArea" route, cast to VipAreaDependence.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipGradePrivilegeFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // A Robust patch that reports this call as supported replaces the whole injection.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16359, new Class[]{Object.class}, Void.TYPE).isSupported) {return;}

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any other target type makes this cast throw ClassCastException.
        VipGradePrivilegeFragment substitute = (VipGradePrivilegeFragment)target;
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
