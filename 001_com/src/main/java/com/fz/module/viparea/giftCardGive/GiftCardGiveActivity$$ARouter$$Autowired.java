/*
 * Copies the giftCardId and cardCount extras from the launching intent into a
 * GiftCardGiveActivity, after fetching the router's serialization service.
 */
package com.fz.module.viparea.giftCardGive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GiftCardGiveActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch hook reports this call as handled, it returns before any field is touched.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15696, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws for any target that is not a GiftCardGiveActivity.
    GiftCardGiveActivity substitute = (GiftCardGiveActivity)target;
    substitute.giftCardId = substitute.getIntent().getStringExtra("giftCardId");
    // A missing extra leaves cardCount at its current field value, while a missing giftCardId
    // yields null.
    substitute.cardCount = substitute.getIntent().getIntExtra("cardCount", substitute.cardCount);
  }
}
