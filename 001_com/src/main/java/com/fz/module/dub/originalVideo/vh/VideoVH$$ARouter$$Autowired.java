/*
 * Fills the route-wired service fields of a VideoVH. inject casts its target to VideoVH, then
 * looks up each service through ARouter by the same path that the field's @Autowired annotation
 * names, and assigns the track, dub-dependence and common services.
 */
package com.fz.module.dub.originalVideo.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.common.CommonService;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the Robust redirect reports isSupported, none of the three fields is set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5552, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a VideoVH, before any field is
    // written.
    VideoVH substitute = (VideoVH)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    substitute.mCommonService = (CommonService) ARouter.getInstance().build("/commonService/service").navigation();
  }
}
