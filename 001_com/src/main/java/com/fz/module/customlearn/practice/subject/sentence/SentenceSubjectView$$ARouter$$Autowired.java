/*
 * Fills the @Autowired field of a SentenceSubjectView. inject fetches the router's serialization
 * service, looks up the service at the "/serviceHttpCache/httpCache" path, and assigns it to the
 * target's mVideoCacheService. That field must keep package access for this assignment to compile.
 */
package com.fz.module.customlearn.practice.subject.sentence;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SentenceSubjectView$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the proxy reports the call as handled, none of the injection below runs.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3678, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SentenceSubjectView; any other object throws ClassCastException.
    SentenceSubjectView substitute = (SentenceSubjectView)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
