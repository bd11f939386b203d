/*
 * Copies two string extras of the launching Intent into the package-private fields of
 * UnitReportActivity when the router injects that activity.
 */
package com.fz.module.maincourse.unitReport;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills mainCourseId and unitId of UnitReportActivity from its Intent.
 */
public class UnitReportActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires the target to be a UnitReportActivity; any other object throws
        // ClassCastException. An absent extra leaves its field null, and that null then goes into
        // the bundle url.
        UnitReportActivity substitute = (UnitReportActivity) target;
        substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
        substitute.unitId = substitute.getIntent().getStringExtra("unitId");
    }
}
