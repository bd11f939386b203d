/*
 * Shows the study report for one main course as a Weex page, reached through the
 * /mainCourse/toStudyReport route. The WeexActivity base asks for the asset path, bundle URL and
 * page name. setupBeforeRender injects mainCourseId from the Intent so the bundle URL can carry
 * it.
 */
package com.fz.module.maincourse.studyReport;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.common.weex.WeexActivity;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/mainCourse/toStudyReport")
public class StudyReportActivity extends WeexActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String mainCourseId;

    @Override
    public String getAssetPath() {
        return "courseReports.js";
    }

    @Override
    public String getBundleUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12353, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // pageType is fixed at 1 and courseId is the injected id. For example, id 42 gives
        // .js?pageType=1&courseId=42, and a null id becomes the text null.
        return String.format(".js?pageType=%s&courseId=%s", "1", mainCourseId);
    }

    @Override
    public void setupBeforeRender() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fills mainCourseId from the Intent; getBundleUrl reads it, so this injection has to come
        // first.
        Router.getInstance().inject(this);
    }

    @Override
    public String getPageName() {
        return "StudyReportActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12352, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The status bar is set up after super.onCreate: immersive with 0.0f, then tinted with
        // colour 0 and alpha 0.0f.
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
    }
}
