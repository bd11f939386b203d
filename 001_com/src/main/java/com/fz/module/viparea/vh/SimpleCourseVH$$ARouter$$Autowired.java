/*
 * Fills the two @Autowired fields of a SimpleCourseVH by looking up ARouter providers by path;
 * SimpleCourseVH calls ARouter.getInstance().inject(this) in its constructor, and that call
 * reaches this inject method.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleCourseVH$$ARouter$$Autowired implements ISyringe {

  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch handles this call, isSupported is true, the method returns early and the
    // target's fields are left unset.
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,16570, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleCourseVH substitute = (SimpleCourseVH)target;
    // Each cast throws ClassCastException if the object registered at that path is not of the
    // field's type.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
  }
}
