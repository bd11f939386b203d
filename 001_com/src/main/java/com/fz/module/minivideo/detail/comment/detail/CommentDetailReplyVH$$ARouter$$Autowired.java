/*
 * Sets CommentDetailReplyVH's user service and mini-video dependence by looking up the
 * "/serviceUser/user" and "/dependenceMiniVideo/minivideo" routes, and reads no Intent extras. The
 * holder's constructor requests injection, and its popup and click handlers read both fields.
 */
package com.fz.module.minivideo.detail.comment.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailReplyVH$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13577, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a CommentDetailReplyVH, or this cast throws ClassCastException.
    CommentDetailReplyVH substitute = (CommentDetailReplyVH)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDependence = (MiniVideoDependence) ARouter.getInstance().build("/dependenceMiniVideo/minivideo").navigation();
  }
}
