/*
 * Fills the two service fields of a LessonAllCompleteDialog by navigating the router to their
 * route paths. These paths match the names in the dialog's @Autowired annotations. The dialog's
 * constructor triggers this through Router, so both services are assigned before onCreate or
 * onClick use them.
 */
package com.fz.module.lightlesson.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonAllCompleteDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8636, new Class[]{Object.class}, Void.TYPE).isSupported) return ;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonAllCompleteDialog substitute = (LessonAllCompleteDialog)target;
    // navigation() returns Object, so the cast relies on this path being registered to a
    // LightLessonDependence provider.
    substitute.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
