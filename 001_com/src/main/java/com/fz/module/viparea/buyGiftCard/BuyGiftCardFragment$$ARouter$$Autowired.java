/*
 * Injects the autowired dependency into BuyGiftCardFragment: inject casts its target to that
 * fragment and sets mVipAreaDependence from the route path, which is the same path named on the
 * field's annotation.
 */
package com.fz.module.viparea.buyGiftCard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyGiftCardFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, inject returns at once without touching the
    // target.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15216, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyGiftCardFragment substitute = (BuyGiftCardFragment)target;
    substitute.mVipAreaDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
  }
}
