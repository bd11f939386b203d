/*
 * Fills the dependencies of FZShowMiniProgramShareVH when the router injects it: the target is
 * cast to that holder, and its mUserService is set from the "/serviceUser/user" route. The field
 * is therefore usable only after the holder's constructor has called Router.getInstance().inject.
 * A target of any other type makes the cast throw.
 */
package com.fz.module.dub.works;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowMiniProgramShareVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5815, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZShowMiniProgramShareVH t = (FZShowMiniProgramShareVH)target;
    t.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
