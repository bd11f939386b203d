/*
 * Fills the three service fields of a DialogAutoPollAdapter by looking each one up through ARouter
 * by route path. The paths match the adapter's @Autowired names, and the adapter runs this from
 * its constructor by calling ARouter.getInstance().inject(this).
 */
package com.fz.module.maincourse.introduce.autoScroll;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogAutoPollAdapter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded patch supports this method, PatchProxy has already run the patched code, so
    // the lookups below are skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11485, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a DialogAutoPollAdapter.
    DialogAutoPollAdapter substitute = (DialogAutoPollAdapter)target;
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
