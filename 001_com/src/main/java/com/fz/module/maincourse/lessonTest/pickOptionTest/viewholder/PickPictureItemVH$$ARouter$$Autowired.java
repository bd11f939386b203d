/*
 * Fills the injected constant-service field of a PickPictureItemVH through ARouter when inject is
 * called. Any target that is not a PickPictureItemVH makes the cast throw.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;

public class PickPictureItemVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickPictureItemVH substitute = (PickPictureItemVH)target;
    // The path matches the name in the target's @Autowired annotation, and the navigation result
    // is cast to AppConstantsService.
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
