/*
 * Fills the three service fields of a LearnModuleMainCourseVH (main course, tracking and compat)
 * by building an ARouter request for each route path and casting what navigation returns. Each
 * lookup writes a different field, so their order does not matter. A Robust patch registered in
 * changeQuickRedirect can replace the whole method, and a target of another class fails at the
 * cast.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleMainCourseVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7039,
        new Class[]{Object.class},
        Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnModuleMainCourseVH substitute = (LearnModuleMainCourseVH)target;
    substitute.mMainCourseService = (MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    // mCompatService is used only by the item click handler for courses marked as collage.
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
  }
}
