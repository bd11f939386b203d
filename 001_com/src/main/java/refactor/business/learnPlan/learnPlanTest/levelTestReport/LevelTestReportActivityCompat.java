/*
 * Forwards to LevelTestReportActivity: it injects the routed level, starts the report with it and
 * finishes itself so it stays off the back stack.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

public class LevelTestReportActivityCompat extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    int level;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34346, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        Router.getInstance().inject(this);
        // If no level was routed in, 0 is forwarded as an explicit extra, so the report's default
        // of 1 does not apply.
        startActivity(LevelTestReportActivity.createIntent(this, this.level));
        finish();
    }
}
