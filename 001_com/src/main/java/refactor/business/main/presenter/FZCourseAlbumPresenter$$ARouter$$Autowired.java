/*
 * Injects the learn-module service into a FZCourseAlbumPresenter. inject casts its argument to the
 * presenter and assigns the ARouter navigation result for "/serviceLearn/learn" to its
 * package-visible mModuleLearnService field.
 */
package refactor.business.main.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.service.ModuleLearnService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseAlbumPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When PatchProxy reports a patch for this method, the patched body runs and the injection
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 38135, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{obj}, this, changeQuickRedirect, false, 38135, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZCourseAlbumPresenter presenter = (FZCourseAlbumPresenter) obj;
        presenter.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
    }
}
