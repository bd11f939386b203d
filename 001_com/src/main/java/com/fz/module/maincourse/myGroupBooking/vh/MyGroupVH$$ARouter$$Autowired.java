/*
 * Fills MyGroupVH's two service fields through ARouter. inject casts the target to MyGroupVH,
 * fetches the serialization service, then assigns the compat service found at
 * /serviceCompat/compat and the ad-jump service found at /serviceAdJump/adJump. If a patch
 * redirect in changeQuickRedirect reports the call as supported, none of these lookups happen.
 */
package com.fz.module.maincourse.myGroupBooking.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyGroupVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12264, new Class[]{Object.class}, Void.TYPE).isSupported) {
    return;
  }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyGroupVH substitute = (MyGroupVH)target;
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
  }
}
