/*
 * Fills the injected dependency field of a VipJkSliderVH through ARouter. inject first asks the
 * Robust patch proxy whether a patch handles the call and returns early if so. Otherwise it
 * resolves the serialization service and looks up the vip area dependence by its route path.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipJkSliderVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16710, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipJkSliderVH substitute = (VipJkSliderVH)target;
    // The cast assumes the target is a VipJkSliderVH; the route matches that class's @Autowired
    // name.
    substitute.vipAreaDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
  }
}
