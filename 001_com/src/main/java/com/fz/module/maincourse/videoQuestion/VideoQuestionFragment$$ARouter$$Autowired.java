/*
 * Looks up four services through ARouter by their route paths and assigns each one to the matching
 * field of the given VideoQuestionFragment.
 */
package com.fz.module.maincourse.videoQuestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoQuestionFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as handled, the whole injection is skipped and no field is
    // set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12475, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    // The target must be a VideoQuestionFragment, or this cast throws ClassCastException. The
    // route strings below must match the names in the fragment's @Autowired annotations.
    VideoQuestionFragment substitute = (VideoQuestionFragment)target;
    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mVideoCacheService = (com.fz.module.service.service.VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mDependence = (com.fz.module.maincourse.MainCourseDependence) ARouter.getInstance().build("/dependenceMainCourse/mainCourse").navigation();
  }
}
