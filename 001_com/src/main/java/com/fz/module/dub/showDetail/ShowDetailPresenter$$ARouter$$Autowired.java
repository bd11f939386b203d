/*
 * Fills the @Autowired fields of a ShowDetailPresenter that is passed in as a plain Object. It
 * looks up the SerializationService, then resolves the "/serviceUser/user" route to the
 * UserService held in mUserService.
 */
package com.fz.module.dub.showDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This is Robust's PatchProxy check. When a loaded patch handles inject, isSupported is true
    // and the body below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5654, new Class[]{Object.class}, Void.TYPE).isSupported) {
     return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a ShowDetailPresenter.
    ShowDetailPresenter substitute = (ShowDetailPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
