/*
 * Fills a LessonHomePresenter's user and tracking service fields by looking each one up through
 * ARouter by path, using the same paths as the presenter's @Autowired annotations.
 */
package com.fz.module.lightlesson.lessonHome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonHomePresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as handled, the lookups below are skipped and the
    // target's fields stay as they were.
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10203, new Class[]{Object.class}, Void.TYPE).isSupported)
    {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonHomePresenter substitute = (LessonHomePresenter)target;
    // Direct assignment works because the target fields are package-private and this class is in
    // the same package.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
