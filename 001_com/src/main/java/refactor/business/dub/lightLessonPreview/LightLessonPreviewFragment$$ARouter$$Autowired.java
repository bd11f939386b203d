/*
 * Performs field injection for LightLessonPreviewFragment. inject looks up LightLessonService
 * through ARouter and assigns it to mLightLessonService, using the same path the fragment's
 * @Autowired annotation names.
 */
package refactor.business.dub.lightLessonPreview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonPreviewFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 31206, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any target that is not a LightLessonPreviewFragment makes this cast throw.
        LightLessonPreviewFragment substitute = (LightLessonPreviewFragment) target;
        // The path string must match both the route the service is registered under and the name
        // on the fragment's @Autowired field.
        substitute.mLightLessonService = (LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
    }
}
