/*
 * Fills the three @Autowired service fields of CourseDetailFragment. Each one is looked up in
 * ARouter under the same path its annotation names, so after inject runs the fragment can call its
 * dependence, tracking and user services.
 */
package com.fz.module.lightlesson.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch redirect is installed and supports this method, the patch replaces the
    // whole body and none of the fields are set here.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8591, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailFragment substitute = (CourseDetailFragment)target;
    // Each cast assumes the provider at that path implements the field's type; any other type
    // fails with ClassCastException during injection.
    substitute.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();

    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
