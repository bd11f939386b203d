/*
 * Injects the VideoCacheService into LookPicSayExerciseVH through ARouter. The inject method looks
 * up the serialization service, casts the target, and assigns the service found at the route
 * "/serviceHttpCache/httpCache". LookPicSayExerciseVH's constructor starts this through
 * Router.inject.
 */
package com.fz.module.lightlesson.exercise.lookPicToSay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LookPicSayExerciseVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    // When the Robust proxy reports this call as supported, the method returns at once and injects
    // nothing.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9219, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookPicSayExerciseVH substitute = (LookPicSayExerciseVH)target;
    substitute.mVideoCacheService = (VideoCacheService)ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();

  }
}
