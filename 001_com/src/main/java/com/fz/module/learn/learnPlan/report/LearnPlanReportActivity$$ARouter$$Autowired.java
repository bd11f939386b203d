/*
 * Fills the two routed fields of LearnPlanReportActivity from the Intent that launched it: the
 * string extra "id" goes to mUserPlanId and "title" goes to mTitle. inject must run before the
 * activity reads either field, and a missing extra leaves its field null.
 */
package com.fz.module.learn.learnPlan.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7298, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject is given any other kind of object.
        LearnPlanReportActivity learnPlanReportActivity = (LearnPlanReportActivity) target;
        learnPlanReportActivity.mUserPlanId = learnPlanReportActivity.getIntent().getStringExtra("id");
        learnPlanReportActivity.mTitle = learnPlanReportActivity.getIntent().getStringExtra("title");
    }
}
