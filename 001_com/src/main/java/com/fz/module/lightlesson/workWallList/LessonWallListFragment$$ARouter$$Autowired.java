/*
 * Sets the light-lesson and track services on a LessonWallListFragment by resolving their ARouter
 * routes; inject must receive that fragment, or the cast throws.
 */
package com.fz.module.lightlesson.workWallList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Call by Router
 */
public class LessonWallListFragment$$ARouter$$Autowired implements ISyringe {
public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A Robust patch that claims inject sets isSupported, and the body is skipped.
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false, 10966, new Class[]{Object.class}, Void.TYPE).isSupported);
    else {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      LessonWallListFragment substitute = (LessonWallListFragment)target;
      // Each result is cast to its field's declared service type, so a route that resolves to
      // another type throws ClassCastException.
      substitute.mLightLessonService = (com.fz.module.lightlesson.service.LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
      substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

    }
  }
}
