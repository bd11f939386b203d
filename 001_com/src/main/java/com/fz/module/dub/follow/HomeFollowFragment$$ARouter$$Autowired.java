/*
 * Fills a HomeFollowFragment's mDubService by asking ARouter to navigate to the "/serviceDub/dub"
 * path and casting the result to DubService. Before that, PatchProxy.proxy is given this call's
 * argument and type, and when it reports the call as supported, the whole injection is skipped.
 */
package com.fz.module.dub.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeFollowFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 4759, new Class[]{Object.class}, void.class).isSupported) {
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a HomeFollowFragment.
    HomeFollowFragment substitute = (HomeFollowFragment)target;
    substitute.mDubService = (com.fz.module.dub.service.DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
