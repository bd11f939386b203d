/*
 * Sets the track service on a LessonWorkWallPresenter by resolving the "/serviceTrack/track" route
 * through ARouter; the target passed to inject must be that presenter, or the cast throws.
 */
package com.fz.module.lightlesson.workWall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Call by Router
 */
public class LessonWorkWallPresenter$$ARouter$$Autowired implements ISyringe {
public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch claims inject, isSupported is true and the empty branch skips the body
    // below.
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false, 10952, new Class[]{Object.class}, Void.TYPE).isSupported);
    else {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      LessonWorkWallPresenter substitute = (LessonWorkWallPresenter)target;
      substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

    }
  }
}
