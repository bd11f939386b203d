/*
 * Fills ShowOralFragment's @Autowired field when ARouter calls inject on it. The target is cast to
 * ShowOralFragment, so any other object type throws ClassCastException. mVideoCacheService is then
 * set from an ARouter navigation to the "/serviceHttpCache/httpCache" path. If PatchProxy reports
 * a registered replacement through changeQuickRedirect, nothing is injected.
 */
package com.fz.module.lightlesson.lessonExercise.showOral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowOralFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10035, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowOralFragment substitute = (ShowOralFragment)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
