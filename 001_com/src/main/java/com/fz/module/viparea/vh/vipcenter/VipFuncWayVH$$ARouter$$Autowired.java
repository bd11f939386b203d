/*
 * Fills VipFuncWayVH's mDependence by asking ARouter to build and navigate the
 * "/dependenceVipArea/vipArea" path, casting the result to VipAreaDependence.
 * VipFuncWayVH.initView starts this through ARouter.getInstance().inject.
 */
package com.fz.module.viparea.vh.vipcenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipFuncWayVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the Robust PatchProxy reports the call as supported, a patch has handled it and the
    // injection below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16850, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipFuncWayVH substitute = (VipFuncWayVH)target;
    substitute.mDependence = (com.fz.module.viparea.VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
  }
}
