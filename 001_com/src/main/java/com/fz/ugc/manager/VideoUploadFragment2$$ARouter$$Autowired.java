/*
 * Fills the two service fields of a VideoUploadFragment2 by looking them up through ARouter route
 * paths, so those fields work only after inject has run on that fragment.
 */
package com.fz.ugc.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.ugc.ependenced.UGCDependence;

public class VideoUploadFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if inject is handed anything other than a VideoUploadFragment2.
    VideoUploadFragment2 substitute = (VideoUploadFragment2)target;
    substitute.mUGCDependence = (com.fz.ugc.ependenced.UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
