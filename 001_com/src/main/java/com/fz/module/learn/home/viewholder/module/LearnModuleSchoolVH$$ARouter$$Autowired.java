/*
 * Fills the three service fields of a LearnModuleSchoolVH by looking up each provider through
 * ARouter by its route path, after a PatchProxy check that lets changeQuickRedirect take over the
 * call.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleSchoolVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7077, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LearnModuleSchoolVH or the cast throws ClassCastException; each route
    // string must equal the name in the matching @Autowired annotation, and the package-private
    // fields can be assigned from this class in the same package.
    LearnModuleSchoolVH substitute = (LearnModuleSchoolVH)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
