/*
 * Fills the @Autowired level field of LevelTestReportActivityCompat from the launching intent's
 * extras, through ARouter's injector interface.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelTestReportActivityCompat$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34347, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        LevelTestReportActivityCompat substitute = (LevelTestReportActivityCompat) target;
        // The field's current value serves as the default, so a missing level extra keeps the
        // field's existing value, 0 if nothing set it earlier. A target of any other class fails
        // the cast above.
        substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
    }
}
