/*
 * Fills the four service fields of a LessonVideoFragment by asking ARouter for each one by path.
 * The paths match the @Autowired names on the fields. It must run before the fragment reads any of
 * those fields.
 */
package com.fz.module.maincourse.lessonVideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonVideoFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a patch is installed in changeQuickRedirect and supports this call, PatchProxy runs it
    // and none of the fields below are set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11925, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a LessonVideoFragment; any other object throws ClassCastException
    // here.
    LessonVideoFragment substitute = (LessonVideoFragment)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
  }
}
