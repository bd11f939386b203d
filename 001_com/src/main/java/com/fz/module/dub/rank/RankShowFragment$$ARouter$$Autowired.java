/*
 * Fills the router-injected field of a RankShowFragment. inject casts the target, looks up the
 * serialization service, and resolves the object registered under the dub dependence path into
 * mDubDependence.
 */
package com.fz.module.dub.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankShowFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a hot-patch redirect is installed and reports this call as supported, the patched code
    // runs instead and nothing is injected here.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5596, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a RankShowFragment.
    RankShowFragment substitute = (RankShowFragment)target;
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
  }
}
