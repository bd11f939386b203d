/*
 * ARouter injector for HomeHotFragment: inject casts the target to HomeHotFragment, so any other
 * object throws ClassCastException, then fills its mDubService field with the service found at
 * route "/serviceDub/dub". A SerializationService is looked up into this injector's own field
 * first.
 */
package refactor.business.main.home.hot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeHotFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 36837, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeHotFragment substitute = (HomeHotFragment)target;
    substitute.mDubService = (com.fz.module.dub.service.DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
