/*
 * Fills LearnPlanActivity's autowired fields by casting the target and copying the "routeId" and
 * "identityId" string extras from its launching intent; a missing extra leaves the field null, and
 * a target of any other type throws ClassCastException.
 */
package com.fz.module.customlearn.learnplan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearnPlanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnPlanActivity substitute = (LearnPlanActivity)target;
    substitute.routeId = substitute.getIntent().getStringExtra("routeId");
    substitute.identityId = substitute.getIntent().getStringExtra("identityId");
  }
}
