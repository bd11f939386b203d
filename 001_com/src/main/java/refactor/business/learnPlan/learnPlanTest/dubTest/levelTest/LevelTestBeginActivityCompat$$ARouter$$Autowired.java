/*
 * Copies the "level" intent extra into a LevelTestBeginActivityCompat's level field when the
 * router injects it, keeping the field's current value, 0 for a fresh instance, when the extra is
 * absent. The cast of obj assumes the injected object is that activity; passing any other type
 * throws ClassCastException.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelTestBeginActivityCompat$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34296, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LevelTestBeginActivityCompat levelTestBeginActivityCompat = (LevelTestBeginActivityCompat) obj;
        levelTestBeginActivityCompat.level = levelTestBeginActivityCompat.getIntent().getIntExtra("level", levelTestBeginActivityCompat.level);
    }
}
