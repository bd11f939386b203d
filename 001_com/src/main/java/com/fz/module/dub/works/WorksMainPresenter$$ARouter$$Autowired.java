/*
 * Injects the @Autowired DubDependence into a WorksMainPresenter through ARouter, looking it up by
 * the same route path the presenter's field annotation names.
 */
package com.fz.module.dub.works;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorksMainPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
      // Robust patch hook: when a loaded patch handles this method, it runs instead and injection
      // is skipped.
      if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5878, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
      
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorksMainPresenter substitute = (WorksMainPresenter)target;
    // The route string must match the @Autowired name on mDubDependence; the cast fails at runtime
    // if that route resolves to another type.
    substitute.mDubDependence = (com.fz.module.dub.DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
  }
}
