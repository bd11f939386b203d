/*
 * Injects the router-provided fields into a MiniVideoAlbumFragment. inject casts the target and
 * resolves the mini-video dependence and the tracking service through ARouter by their route
 * paths. It stores each result in the fragment's package-visible field, so the fragment must call
 * this before it uses either one.
 */
package com.fz.module.minivideo.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniVideoAlbumFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the Robust patch proxy reports that this call is supported, the patch handles it and none
    // of the injection below runs.
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,12648,new Class[]{Object.class},void.class).isSupported)return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MiniVideoAlbumFragment substitute = (MiniVideoAlbumFragment)target;
    substitute.mDependence = (MiniVideoDependence) ARouter.getInstance().build("/dependenceMiniVideo/minivideo").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
