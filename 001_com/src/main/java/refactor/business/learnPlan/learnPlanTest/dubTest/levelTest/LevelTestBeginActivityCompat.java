/*
 * Router entry point for the level test: onCreate injects the routed "level" extra into level,
 * starts LevelTestBeginActivity with it, then finishes at once so no screen of its own stays on
 * the back stack.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;

public class LevelTestBeginActivityCompat extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    int level;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34295, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection must run before newIntent reads level; otherwise level keeps its default of 0.
        Router.getInstance().inject(this);
        startActivity(LevelTestBeginActivity.newIntent(this, this.level));
        finish();
    }
}
