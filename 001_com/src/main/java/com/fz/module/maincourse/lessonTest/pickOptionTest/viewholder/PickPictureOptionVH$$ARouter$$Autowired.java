/*
 * Fills the holder's constants service by building the route for that path and casting what
 * navigation returns. It also fetches the serialization service. The target passed in must be a
 * PickPictureOptionVH or the cast throws.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;

public class PickPictureOptionVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickPictureOptionVH substitute = (PickPictureOptionVH)target;
    substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
  }
}
