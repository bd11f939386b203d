/*
 * Fills the fragment's injected dependency when the router's injector runs on it. After the Robust
 * patch check, it casts the target to LessonWorkDetailFragment, looks up the serialization
 * service, and resolves the light-lesson service by route path into mLightLessonService. The cast
 * requires the target to be that fragment.
 */
package refactor.business.dub.LessonWorkDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonWorkDetailFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 30205, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        LessonWorkDetailFragment t = (LessonWorkDetailFragment) target;
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The route string matches the @Autowired name on the field, and navigation()'s result is
        // cast, so whatever is registered at that path must implement LightLessonService.
        t.mLightLessonService = (LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
    }
}
