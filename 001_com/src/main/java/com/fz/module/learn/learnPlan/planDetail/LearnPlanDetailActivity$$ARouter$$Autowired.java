/*
 * Copies the launch intent's extras into LearnPlanDetailActivity's annotated fields. The keys are
 * "title", "id" and "interest_id" for strings and "bool" for the joined flag. It is run through
 * the router's inject call.
 */
package com.fz.module.learn.learnPlan.planDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7239, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnPlanDetailActivity substitute = (LearnPlanDetailActivity)target;
    // getStringExtra returns null when the key is absent, so each string field may end up null.
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mPlanId = substitute.getIntent().getStringExtra("id");
    substitute.mInterestId = substitute.getIntent().getStringExtra("interest_id");
    // When "bool" is absent, the field keeps its current value, which is false unless something
    // set it earlier.
    substitute.mIsJoined = substitute.getIntent().getBooleanExtra("bool", substitute.mIsJoined);
  }
}
