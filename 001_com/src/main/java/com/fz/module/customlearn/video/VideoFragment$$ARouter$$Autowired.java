/*
 * Fills the routed field of a VideoFragment by casting the target and assigning mVideoCacheService
 * from the ARouter path "/serviceHttpCache/httpCache". Before that it asks PatchProxy whether the
 * call is handled elsewhere, and if so it returns without touching the target.
 */
package com.fz.module.customlearn.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3860, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoFragment substitute = (VideoFragment)target;
    // The target must be a VideoFragment, and the object at that path must be a VideoCacheService,
    // or a cast throws ClassCastException.
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
