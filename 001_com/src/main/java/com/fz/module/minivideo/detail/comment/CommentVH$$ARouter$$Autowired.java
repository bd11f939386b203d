/*
 * ARouter injector for CommentVH that fills its two service fields by route path. It casts the
 * target to CommentVH and builds a navigation for each path, then assigns the result.
 */
package com.fz.module.minivideo.detail.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13447, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // The fetched serialization service is stored on this injector only and is not passed to the
    // target.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CommentVH, or this cast throws ClassCastException.
    CommentVH substitute = (CommentVH)target;
    // Each path matches the @Autowired name on the field, and the result is cast, so the route
    // must yield the declared service type.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
