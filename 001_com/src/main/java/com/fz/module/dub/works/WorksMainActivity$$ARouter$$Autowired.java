/*
 * Injects WorksMainActivity's fields: the target is cast to that activity, and the "phoneNumber"
 * string extra from its launching Intent is copied into phoneNumber, which stays null when the
 * extra is absent. It runs when the activity calls Router.getInstance().inject in initViews.
 */
package com.fz.module.dub.works;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorksMainActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5824, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorksMainActivity t = (WorksMainActivity)target;
    t.phoneNumber = t.getIntent().getStringExtra("phoneNumber");
  }
}
