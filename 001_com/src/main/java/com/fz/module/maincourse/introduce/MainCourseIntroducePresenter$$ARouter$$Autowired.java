/*
 * Injects two services into a MainCourseIntroducePresenter by resolving each route path through
 * ARouter and assigning the result to the presenter's package-visible fields. The paths match the
 * @Autowired names on those fields.
 */
package com.fz.module.maincourse.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseIntroducePresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch reports this method as supported, the patched code runs instead and no
    // field is assigned.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11436, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a MainCourseIntroducePresenter.
    MainCourseIntroducePresenter substitute = (MainCourseIntroducePresenter) target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
