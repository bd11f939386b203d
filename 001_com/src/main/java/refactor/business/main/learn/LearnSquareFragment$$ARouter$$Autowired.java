/*
 * Injects the ARouter-wired field of a LearnSquareFragment. inject first resolves a
 * SerializationService into its own field, then casts the target and sets its mModuleLearnService
 * from the service routed at "/serviceLearn/learn".
 */
package refactor.business.main.learn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.service.ModuleLearnService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnSquareFragment$$ARouter$$Autowired implements ISyringe {
	public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch claims this call, the patch does the injection and nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 37834, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Throws ClassCastException if target is not a LearnSquareFragment.
        LearnSquareFragment substitute = (LearnSquareFragment) target;
        substitute.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
    }
}
