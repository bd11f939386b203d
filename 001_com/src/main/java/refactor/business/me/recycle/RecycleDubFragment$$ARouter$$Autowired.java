/*
 * Fills RecycleDubFragment's @Autowired VIP-area service for ARouter: inject first fetches the
 * serialization service, then casts the target and looks the service up by its route path.
 */
package refactor.business.me.recycle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.service.VipAreaService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecycleDubFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 41336, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if the target is anything other than RecycleDubFragment.
    RecycleDubFragment substitute = (RecycleDubFragment)target;
    substitute.mVipAreaService =  (VipAreaService) ARouter.getInstance().build("/serviceVipArea/vipArea").navigation();
  }
}
