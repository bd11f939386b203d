/*
 * Implements ARouter's ISyringe for VipGradePrivilegeItemVH. When ARouter.getInstance().inject is
 * called on a holder, it casts the target and sets mDependence to whatever ARouter's navigation
 * returns for the "/dependenceVipArea/vipArea" path, cast to VipAreaDependence.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;

public class VipGradePrivilegeItemVH$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VipGradePrivilegeItemVH substitute = (VipGradePrivilegeItemVH)target;
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
