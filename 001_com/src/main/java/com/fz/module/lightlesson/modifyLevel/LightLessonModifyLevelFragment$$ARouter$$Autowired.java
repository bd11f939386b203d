/*
 * Sets the mDependence field of a LightLessonModifyLevelFragment. It asks ARouter to navigate to
 * the path "/dependenceLightLesson/lightLesson" and casts the object returned to
 * LightLessonDependence. It also looks up the SerializationService on each call.
 */
package com.fz.module.lightlesson.modifyLevel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;

public class LightLessonModifyLevelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonModifyLevelFragment substitute = (LightLessonModifyLevelFragment)target;
    substitute.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
  }
}
