/*
 * ARouter injector for LearnPlanDetailActivityCompat. inject copies the "userPlanId" and "title"
 * string extras into the target's fields, and getStringExtra leaves a field null when its extra is
 * missing.
 */
package refactor.business.learnPlan.planDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailActivityCompat$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34557, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a LearnPlanDetailActivityCompat, or this cast throws
        // ClassCastException.
        LearnPlanDetailActivityCompat substitute = (LearnPlanDetailActivityCompat) target;
        substitute.userPlanId = substitute.getIntent().getStringExtra("userPlanId");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
