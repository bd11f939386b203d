/*
 * Fills the route-annotated fields of ShowDetailActivity when ARouter is asked to inject it. Three
 * services come from ARouter path lookups, and the show id and selected tab come from the
 * launching Intent's extras.
 */
package com.fz.module.dub.showDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Robust patch hook: when a loaded patch claims this method, the patched code runs instead and
    // the body below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5642, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowDetailActivity substitute = (ShowDetailActivity)target;
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    substitute.showId = substitute.getIntent().getStringExtra("showId");
    // Passing the field itself as the default keeps its current value (0 unless already set) when
    // the extra is absent.
    substitute.selectedTab = substitute.getIntent().getIntExtra("selectedTab", substitute.selectedTab);
  }
}
