/*
 * Fills the two service fields of a LearnModuleRecommondVH by looking up each provider through
 * ARouter by its route path; the PatchProxy check first lets changeQuickRedirect take over the
 * call and skip the body.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleRecommondVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7067, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LearnModuleRecommondVH or this cast throws ClassCastException; the
    // fields are package-private, so this class in the same package can assign them directly.
    LearnModuleRecommondVH substitute = (LearnModuleRecommondVH)target;
    substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
