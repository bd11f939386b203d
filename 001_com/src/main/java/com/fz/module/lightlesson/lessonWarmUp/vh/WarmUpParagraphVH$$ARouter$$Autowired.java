/*
 * Fills the dependencies of a WarmUpParagraphVH through ARouter. inject looks up the
 * SerializationService, casts the target to WarmUpParagraphVH, and sets its mVideoCacheService to
 * the service found by navigating to the route named in that field's @Autowired annotation.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WarmUpParagraphVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10365, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WarmUpParagraphVH; any other type throws ClassCastException here.
    WarmUpParagraphVH substitute = (WarmUpParagraphVH)target;
    // Setting the field directly works because mVideoCacheService is package-private and this
    // class is in the same package.
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
