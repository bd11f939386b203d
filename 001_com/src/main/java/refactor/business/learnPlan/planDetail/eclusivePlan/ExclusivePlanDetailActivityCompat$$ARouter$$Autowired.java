/*
 * Fills ExclusivePlanDetailActivityCompat.userPlanId from the "userPlanId" intent extra when the
 * ARouter injector runs.
 */
package refactor.business.learnPlan.planDetail.eclusivePlan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExclusivePlanDetailActivityCompat$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34622, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any object other than that activity makes this cast throw ClassCastException.
        ExclusivePlanDetailActivityCompat exclusivePlanDetailActivityCompat = (ExclusivePlanDetailActivityCompat) obj;
        // getStringExtra returns null when the extra is missing, so userPlanId can end up null.
        exclusivePlanDetailActivityCompat.userPlanId = exclusivePlanDetailActivityCompat.getIntent().getStringExtra("userPlanId");
    }
}
