/*
 * Copies the "coupon_id" string extra from the starting intent into FZCouponGetActivty.mCouponId,
 * which becomes null when the extra is absent. The target must be an FZCouponGetActivty, or the
 * cast throws. When PatchProxy reports the call as supported, inject returns before anything is
 * set.
 */
package refactor.business.me.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponGetActivty$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 40500, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZCouponGetActivty substitute = (FZCouponGetActivty)target;
    substitute.mCouponId = substitute.getIntent().getStringExtra("coupon_id");
  }
}
