/*
 * Fills the target activity's routeId field from the launching Intent's "routeId" string extra
 * when ARouter injection runs for it. The activity calls Router's inject in onCreate, before it
 * reads routeId.
 */
package com.fz.module.customlearn.intensifyreview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntensifyReviewActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3229, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is an IntensifyReviewActivity; any other object throws
    // ClassCastException here.
    IntensifyReviewActivity substitute = (IntensifyReviewActivity)target;
    // If the extra is absent, getStringExtra returns null and routeId stays null.
    substitute.routeId = substitute.getIntent().getStringExtra("routeId");
  }
}
