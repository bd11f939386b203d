/*
 * Injects the GroupBookingVH route dependency. inject first looks up the SerializationService,
 * then casts the target to GroupBookingVH and sets its mCompatService from the router path
 * /serviceCompat/compat. The target must be a GroupBookingVH, or the cast throws
 * ClassCastException.
 */
package com.fz.module.maincourse.introduce.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupBookingVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as supported, the method returns at once and sets no
    // field.
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,11498,new Class[]{Object.class},Void.TYPE).isSupported) return ;

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupBookingVH substitute = (GroupBookingVH)target;
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
  }
}
