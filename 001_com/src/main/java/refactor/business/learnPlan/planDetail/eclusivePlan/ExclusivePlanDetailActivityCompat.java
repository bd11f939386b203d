/*
 * Routing entry for the path /learnCompat/exclusivePlanDetail. On create it injects the userPlanId
 * extra, forwards that id to the exclusive plan detail screen, and finishes itself.
 */
package refactor.business.learnPlan.planDetail.eclusivePlan;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

@Route(path = "/learnCompat/exclusivePlanDetail")
public class ExclusivePlanDetailActivityCompat extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the injector that Router.getInstance().inject(this) triggers.
     */
    @Autowired
    String userPlanId;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34621, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection has to come before the forward; without it userPlanId is still null when
        // passed on.
        Router.getInstance().inject(this);
        startActivity(AptIntent.create(FZIntentCreator.class).exclusivePlanDetailActivity(this, this.userPlanId));
        // Finishing right away keeps this routing activity out of the back stack behind the detail
        // screen.
        finish();
    }
}
