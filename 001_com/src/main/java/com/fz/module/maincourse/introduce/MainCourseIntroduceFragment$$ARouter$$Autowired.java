/*
 * Fills the three service fields of a MainCourseIntroduceFragment by looking each one up through
 * ARouter by path. inject is the single entry point and receives the fragment as its target.
 */
package com.fz.module.maincourse.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseIntroduceFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When Robust's PatchProxy reports that a patch handles this call (isSupported), the lookups
    // below are skipped completely.
    if (PatchProxy.proxy(
        new Object[]{target}, this, changeQuickRedirect, false, 11410, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MainCourseIntroduceFragment, or this cast throws ClassCastException.
    MainCourseIntroduceFragment substitute = (MainCourseIntroduceFragment)target;
    // Each path here equals the name in the matching field's @Autowired annotation, so renaming a
    // route means changing both places.
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mCompatService = (CompatService)ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mUserService = (UserService)ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
