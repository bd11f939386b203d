/*
 * Fills StudyReportActivity.mainCourseId from the launching Intent's mainCourseId string extra,
 * after casting the target to that activity. getStringExtra returns null when the extra is absent,
 * and that null is stored as is.
 */
package com.fz.module.maincourse.studyReport;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyReportActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12354, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StudyReportActivity substitute = (StudyReportActivity) target;
        substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    }
}
