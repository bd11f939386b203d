package com.fz.module.maincourse.unitReport;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.common.weex.WeexActivity;
import com.fz.module.service.router.Router;

/**
 * Report of one unit of a main course, rendered by the course report bundle like the course's
 * study report; mainCourseId and unitId come from the Intent extras of the same names.
 */
@Route(path = "/mainCourse/toUnitReport")
public class UnitReportActivity extends WeexActivity {
    @Autowired
    String mainCourseId;
    @Autowired
    String unitId;

    @Override
    public String getAssetPath() {
        return "courseReports.js";
    }

    @Override
    public String getBundleUrl() {
        // pageType 2 is the unit report; pageType 1 (StudyReportActivity) is the whole course.
        return String.format(".js?pageType=%s&courseId=%s&unitId=%s", "2", mainCourseId, unitId);
    }

    @Override
    public void setupBeforeRender() {
        Router.getInstance().inject(this);
    }

    @Override
    public String getPageName() {
        return "UnitReportActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
    }
}
