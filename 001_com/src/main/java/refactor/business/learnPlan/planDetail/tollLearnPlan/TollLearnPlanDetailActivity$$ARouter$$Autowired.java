/*
 * Router injector that copies the "userPlanId" intent extra into
 * TollLearnPlanDetailActivity.userPlanId when inject is called with that activity. Any other
 * object passed to inject fails the cast.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TollLearnPlanDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34663, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TollLearnPlanDetailActivity tollLearnPlanDetailActivity = (TollLearnPlanDetailActivity) obj;
        // If the extra is missing, the field becomes null, and the activity's onCreate then falls
        // back to the "id" extra.
        tollLearnPlanDetailActivity.userPlanId = tollLearnPlanDetailActivity.getIntent().getStringExtra("userPlanId");
    }
}
