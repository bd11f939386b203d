/*
 * Fills VipHomeActivity's from field with the launching intent's "from" string extra when inject
 * is called with that activity. The field is left null if the extra is absent.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipHomeActivity substitute = (VipHomeActivity)target;
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
