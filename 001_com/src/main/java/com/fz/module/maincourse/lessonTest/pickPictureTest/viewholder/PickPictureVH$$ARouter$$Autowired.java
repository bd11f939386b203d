/*
 * Fills the constants service of PickPictureVH by building the "/serviceConstants/constants" route
 * through ARouter and casting the result; the target must be a PickPictureVH or the cast throws.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;

public class PickPictureVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickPictureVH substitute = (PickPictureVH) target;
    // If navigation returned null, bindData in PickPictureVH would fail when it reads the storage
    // directory.
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
