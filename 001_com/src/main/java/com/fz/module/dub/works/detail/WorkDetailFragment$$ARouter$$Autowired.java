/*
 * Supplies ARouter dependency injection for WorkDetailFragment. inject first fetches ARouter's
 * SerializationService, then casts the target and fills its package-visible mDubService by
 * building and navigating the /serviceDub/dub route. WorkDetailFragment's constructor triggers
 * this through ARouter.getInstance().inject(this).
 */
package com.fz.module.dub.works.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorkDetailFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  
  public void inject(Object target) {
    // When the PatchProxy result is supported, the method returns at once and mDubService stays as
    // it was.
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5938, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkDetailFragment substitute = (WorkDetailFragment)target;
    // The cast fails with ClassCastException for any target that is not a WorkDetailFragment.
    substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
