/*
 * Fills a CourseReviewFragment's two dependency fields by looking up ARouter routes, following the
 * ISyringe contract so that a router inject call can populate the fragment.
 */
package com.fz.module.lightlesson.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseReviewFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the patch proxy reports the call as handled, the method returns early and neither field
    // is assigned.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10639, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    // Each path below matches the name in the fragment's Autowired annotation, and each result is
    // cast to the field's type.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
     {
      ((CourseReviewFragment)target).mLightLessonDependence = (com.fz.module.lightlesson.service.LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    }
     {
      ((CourseReviewFragment)target).mVideoCacheService = (com.fz.module.service.service.VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    }
  }
}
