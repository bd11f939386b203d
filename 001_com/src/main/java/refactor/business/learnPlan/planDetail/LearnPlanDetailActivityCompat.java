/*
 * Routing entry at "/learnCompat/learnPlanDetail" that forwards to LearnPlanDetailActivity and
 * then closes itself. onCreate injects title and userPlanId through the router, starts the detail
 * screen with the title, the user plan id, an empty string and true, and then finishes so this
 * screen does not stay behind.
 */
package refactor.business.learnPlan.planDetail;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

@Route(extras = 1, path = "/learnCompat/learnPlanDetail")
public class LearnPlanDetailActivityCompat extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String title;
    @Autowired
    String userPlanId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34556, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection has to come before the start call, or title and userPlanId would still be null
        // when passed on.
        Router.getInstance().inject(this);
        startActivity(AptIntent.create(FZIntentCreator.class).learnPlanDetailActivity(this, this.title, this.userPlanId, "", true));
        finish();
    }
}
