/*
 * Fills the routed fields of a PlanOriginalVideoActivity when ARouter injects it. Three service
 * handles are looked up by route path, then three string extras are read from the launching
 * intent. A missing planId is only logged, and injection still completes.
 */
package com.fz.module.dub.originalVideo.plan;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlanOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as supported, a hot patch has handled it, so none of
    // the fields below are set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5254, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PlanOriginalVideoActivity, or this cast throws ClassCastException.
    PlanOriginalVideoActivity substitute = (PlanOriginalVideoActivity) target;
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    // getStringExtra returns null for an absent key, and videoId and albumId are stored without
    // any check.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.albumId = substitute.getIntent().getStringExtra("albumId");

    substitute.planId = substitute.getIntent().getStringExtra("planId");
    // planId is the only field marked required, and the only result is an error log line; the
    // activity keeps a null planId.
    if (null == substitute.planId) {
      Log.e("ARouter::", "The field 'planId' is null, in class '" + PlanOriginalVideoActivity.class.getName() + "!");
    }
  }
}
