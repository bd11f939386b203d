/*
 * Copies the int extra "index" from the launching intent into LearnPlanHomeActivity.mIndex,
 * keeping the field's current value when the extra is absent; it runs when the activity calls
 * Router inject in onCreate.
 */
package com.fz.module.learn.learnPlan.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearnPlanHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnPlanHomeActivity substitute = (LearnPlanHomeActivity)target;
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
  }
}
