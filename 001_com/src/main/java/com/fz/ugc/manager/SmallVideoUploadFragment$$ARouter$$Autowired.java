/*
 * Fills the two service fields of a SmallVideoUploadFragment by resolving ARouter paths:
 * "/dependenceUgc/Ugc" for the UGC dependence and "/serviceTrack/track" for the track service. The
 * target is cast without a check, so inject must only receive that fragment type.
 */
package com.fz.ugc.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.ependenced.UGCDependence;

public class SmallVideoUploadFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmallVideoUploadFragment substitute = (SmallVideoUploadFragment)target;
      substitute.mUGCDependence = (UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation ();

      substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation()
      ;
  }
}
