/*
 * Fills the route-injected field of LessonWarmUpNewFragment. inject fetches the ARouter
 * serialization service and casts the target to the fragment. It then sets the fragment's
 * mVideoCacheService from the route "/serviceHttpCache/httpCache", which is the path named on that
 * field's @Autowired annotation.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonWarmUpNewFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When an installed Robust patch reports this call as supported, the patch runs instead and
    // the fields are not set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10331, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the fragment itself; any other object makes this cast throw
    // ClassCastException.
    LessonWarmUpNewFragment substitute = (LessonWarmUpNewFragment)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
