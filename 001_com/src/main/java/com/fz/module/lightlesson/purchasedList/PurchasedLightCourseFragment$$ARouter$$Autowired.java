/*
 * Fills the `mLightLessonDependence` field of a PurchasedLightCourseFragment. It looks up the
 * route "/dependenceLightLesson/lightLesson" through ARouter and casts the result to
 * LightLessonDependence. The fragment later uses that object to open a course from the express
 * row.
 */
package com.fz.module.lightlesson.purchasedList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;

public class PurchasedLightCourseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchasedLightCourseFragment substitute = (PurchasedLightCourseFragment)target;
    // The cast assumes the provider at that route is a LightLessonDependence.
    substitute.mLightLessonDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
  }
}
