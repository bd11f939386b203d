/*
 * ARouter field injector for LightLessonVH. inject fetches the serialization service, casts the
 * target to LightLessonVH and sets its mUserService from the route /serviceUser/user.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This is a Robust patch hook. When a loaded patch handles this method, the patched code runs
    // instead and inject returns at once.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6867, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonVH t = (LightLessonVH)target;
    t.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
