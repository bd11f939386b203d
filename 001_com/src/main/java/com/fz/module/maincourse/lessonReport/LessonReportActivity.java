/*
 * Shows a lesson report as a Weex page loaded from the "courseReports.js" asset, with the status
 * bar made transparent over it. The router injects the course, unit and lesson ids in
 * setupBeforeRender, and getBundleUrl builds the page query from them. Injection therefore has to
 * run before the bundle URL is read.
 */
package com.fz.module.maincourse.lessonReport;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.common.weex.WeexActivity;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/mainCourse/lessonReport", extras = 1)
public class LessonReportActivity extends WeexActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String mainCourseId;
    @Autowired
    String unitId;
    @Autowired
    String lessonId;

    @Override
    public String getBundleUrl() {
        // Robust hook: a patched method's result is returned in place of the URL built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11551, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Page type is fixed at "3". For ids "c1", "u2" and "l3" this gives
        // ".js?pageType=3&courseId=c1&unitId=u2&lessonId=l3", and a missing id appears as the text
        // "null".
        return String.format(".js?pageType=%s&courseId=%s&unitId=%s&lessonId=%s", "3", mainCourseId, unitId, lessonId);
    }

    @Override
    public void setupBeforeRender() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fills the three @Autowired id fields that getBundleUrl reads.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11550, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.tintStatusBar(this, Color.TRANSPARENT, 0.0f);
    }

    @Override
    public String getAssetPath() {
        return "courseReports.js";
    }

    @Override
    public String getPageName() {
        return "LessonReportActivity";
    }
}
