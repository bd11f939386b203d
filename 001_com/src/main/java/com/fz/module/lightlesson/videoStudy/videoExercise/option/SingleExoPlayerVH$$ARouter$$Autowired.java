/*
 * Looks up the cache service registered under "/serviceHttpCache/httpCache" through ARouter and
 * stores it in the mVideoCacheService field of a SingleExoPlayerVH target. The route string
 * matches the name in that field's @Autowired annotation.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.option;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SingleExoPlayerVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, inject returns at once and no field is set.
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10891, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SingleExoPlayerVH.
    SingleExoPlayerVH substitute = (SingleExoPlayerVH)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
