/*
 * Fills the ARouter-injected fields of a LearnPlanReportFragment: inject looks up the
 * serialization service, then casts the target and sets its user service from the route
 * "/serviceUser/user".
 */
package com.fz.module.learn.learnPlan.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportFragment$$ARouter$$Autowired implements ISyringe {

  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When PatchProxy reports the call as supported, the method returns here, so nothing is looked
    // up or assigned.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7329, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LearnPlanReportFragment, or this cast throws ClassCastException.
    LearnPlanReportFragment substitute = (LearnPlanReportFragment) target;
    substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
