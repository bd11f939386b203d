/*
 * Fills the fragment's router-provided field. inject casts the target to BagModuleListFragment, so
 * any other object throws ClassCastException. It then builds the /serviceDub/dub path, the same
 * name as the fragment's @Autowired annotation, and stores the navigation result as mDubService. A
 * patch that reports isSupported skips all of it.
 */
package refactor.business.bagmodule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BagModuleListFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28068, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ((BagModuleListFragment) target).mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
    }
}
