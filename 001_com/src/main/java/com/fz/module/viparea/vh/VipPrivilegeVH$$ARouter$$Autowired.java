/*
 * Fills the mUserService field of a VipPrivilegeVH through ARouter, using the same route path
 * named in that field's @Autowired annotation. The target passed to inject must be a
 * VipPrivilegeVH, or the cast throws ClassCastException.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipPrivilegeVH$$ARouter$$Autowired implements ISyringe  {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,16821,new Class[]{Object.class},Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipPrivilegeVH substitute = (VipPrivilegeVH)target;
    // The service object is built from the route path and cast to UserService.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
