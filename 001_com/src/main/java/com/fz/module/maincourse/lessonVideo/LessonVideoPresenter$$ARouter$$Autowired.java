/*
 * Sets the three @Autowired service fields of a LessonVideoPresenter, resolving each through
 * ARouter by the route path named in its annotation. inject has to run before the presenter reads
 * any of those fields.
 */
package com.fz.module.maincourse.lessonVideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonVideoPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If a Robust patch is registered in changeQuickRedirect and supports this method, the patch
    // runs in its place and none of the lookups below happen.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12018, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means target must be a LessonVideoPresenter; any other object throws
    // ClassCastException.
    LessonVideoPresenter substitute = (LessonVideoPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
