/*
 * Acts only as a forwarding page for route "/learnCompat/tvCourseDetail". It fills tvCourseId from
 * the launching intent and opens FZTVDetailActivity with that value as course_id. It then finishes
 * at once, so it never shows content of its own.
 */
package refactor.business.recordCourse.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

/**
 * 微课详情 兼容页面
 */
@Route(path = "/learnCompat/tvCourseDetail")
public class FZTVDetailActivityCompat extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the generated injector from the "tvCourseId" extra.
     */
    @Autowired
    String tvCourseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43598, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the next line, or tvCourseId is still null when the detail intent is
        // built.
        Router.getInstance().inject(this);
        startActivity(FZTVDetailActivity.createIntent(this, tvCourseId));
        // Finishing right away drops this page from the back stack.
        finish();
    }
}
