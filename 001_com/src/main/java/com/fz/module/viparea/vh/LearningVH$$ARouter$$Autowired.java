/*
 * Injector for LearningVH. inject casts its target to LearningVH and fills the mVipAreaDependence
 * field with whatever ARouter returns for the route "/dependenceVipArea/vipArea", cast to
 * VipAreaDependence. It also stores ARouter's SerializationService in a field. Passing anything
 * other than a LearningVH throws ClassCastException.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearningVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 16553, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 16553, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearningVH substitute = (LearningVH)target;
        // This route string must match the @Autowired name declared on
        // LearningVH.mVipAreaDependence.
        substitute.mVipAreaDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
  
  }
}
