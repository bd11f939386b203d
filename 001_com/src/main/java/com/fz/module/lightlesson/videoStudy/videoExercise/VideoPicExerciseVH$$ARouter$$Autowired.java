/*
 * Fills the mVideoCacheService field of a VideoPicExerciseVH with the object ARouter returns for
 * the "/serviceHttpCache/httpCache" route. inject must run before the holder uses that field.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoPicExerciseVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports this call as supported, inject returns at once and the target's
    // field is left as it was.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10856, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPicExerciseVH substitute = (VideoPicExerciseVH)target;
    substitute.mVideoCacheService = (VideoCacheService)ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();

  }
}
