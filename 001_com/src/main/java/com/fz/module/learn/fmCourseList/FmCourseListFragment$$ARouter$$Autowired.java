/*
 * Fills the TrackService field of a FmCourseListFragment from the "/serviceTrack/track" route
 * through ARouter; any other target type makes the cast throw ClassCastException.
 */
package com.fz.module.learn.fmCourseList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FmCourseListFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If changeQuickRedirect is set and accepts the call, nothing is injected and mTrackService
    // stays as it was.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6738, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FmCourseListFragment substitute = (FmCourseListFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
