/*
 * Fills the service fields of FZHomeCourseModuleFragment through ARouter when inject is called
 * with that fragment. Each service is looked up by its route path and cast to its interface.
 */
package refactor.business.main.home.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.minivideo.service.MiniVideoService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeCourseModuleFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 37165, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a FZHomeCourseModuleFragment, or this cast throws ClassCastException.
        FZHomeCourseModuleFragment substitute = (FZHomeCourseModuleFragment) target;
        // build(path).navigation() returns the object registered under that route, and the cast
        // ties the path to the field's type.
        substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
        substitute.mMiniVideoService = (MiniVideoService) ARouter.getInstance().build("/serviceMiniVideo/minivideo").navigation();
    }
}
