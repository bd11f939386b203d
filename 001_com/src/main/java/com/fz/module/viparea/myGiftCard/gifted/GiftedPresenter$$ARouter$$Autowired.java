package com.fz.module.viparea.myGiftCard.gifted;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GiftedPresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a patch redirect supports this call, the patch replaces the injection below.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15840, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiftedPresenter substitute = (GiftedPresenter)target;
    // The route must match the @Autowired name on mUserService. If it is not resolved, the uid
    // lookups will fail.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
