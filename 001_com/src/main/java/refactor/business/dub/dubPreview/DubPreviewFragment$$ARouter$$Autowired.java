/*
 * Fills the three service fields of a DubPreviewFragment through ARouter. inject casts its
 * argument to DubPreviewFragment, so any other target throws ClassCastException. Each route's
 * result is then cast to its service interface, so a route bound to a different type fails the
 * same way.
 */
package refactor.business.dub.dubPreview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.syncpractice.service.SyncPracticeService;

/**
 * Fills DubPreviewFragment's services by navigating to "/serviceDub/dub",
 * "/serviceSyncPractice/syncPractice" and "/serviceLearn/learn".
 */
public class DubPreviewFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DubPreviewFragment substitute = (DubPreviewFragment) target;
        substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
        substitute.mSyncPracticeService = (SyncPracticeService) ARouter.getInstance().build("/serviceSyncPractice/syncPractice").navigation();
        substitute.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
    }
}
