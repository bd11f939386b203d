/*
 * Copies the "phoneNumber" string extra from a HomeFollowActivity's launching Intent into its
 * phoneNumber field when ARouter injects the activity. A method registered in changeQuickRedirect
 * can take over the whole injection.
 */
package com.fz.module.dub.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeFollowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 4708, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a HomeFollowActivity. A missing extra
    // leaves phoneNumber null.
    HomeFollowActivity substitute = (HomeFollowActivity)target;
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phoneNumber");
  }
}
