/*
 * Supplies mUserService for LearnPlanReportCountVH by asking ARouter for the service at
 * /serviceUser/user and casting the result to UserService. The constructor of
 * LearnPlanReportCountVH calls isVip right after injection, so this lookup must return a service
 * and not null.
 */
package com.fz.module.learn.learnPlan.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportCountVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7311, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LearnPlanReportCountVH learnPlanReportCountVH = (LearnPlanReportCountVH) target;
        learnPlanReportCountVH.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
