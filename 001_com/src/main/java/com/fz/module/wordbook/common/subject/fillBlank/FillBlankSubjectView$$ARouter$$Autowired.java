/*
 * Injects the cache service into a FillBlankSubjectView by resolving the router path
 * "/serviceHttpCache/httpCache" and casting the result. The patch proxy is checked first, and when
 * it reports the call as supported, inject returns without touching the target.
 */
package com.fz.module.wordbook.common.subject.fillBlank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Autowired
 */
public class FillBlankSubjectView$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17213, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FillBlankSubjectView, or this cast throws ClassCastException.
    FillBlankSubjectView substitute = (FillBlankSubjectView)target;
    substitute.mVideoCacheService = (VideoCacheService)ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
