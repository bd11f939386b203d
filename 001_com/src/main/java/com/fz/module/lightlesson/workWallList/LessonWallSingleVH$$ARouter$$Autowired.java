/*
 * Fills the two routed service fields of a LessonWallSingleVH. inject casts the target to that
 * holder and looks up mDependence and mTrackService through ARouter by their route paths. It also
 * fetches a SerializationService into its own field.
 */
package com.fz.module.lightlesson.workWallList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.TrackService;

public class LessonWallSingleVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other type; the holder's constructor calls
    // ARouter inject with itself, which reaches this method.
    LessonWallSingleVH substitute = (LessonWallSingleVH)target;
    substitute.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
