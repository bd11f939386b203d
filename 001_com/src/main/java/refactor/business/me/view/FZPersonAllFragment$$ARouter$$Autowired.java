/*
 * Fills the @Autowired service field of FZPersonAllFragment. inject casts the target and assigns
 * the MainCourseService that ARouter builds for the path "/serviceMainCourse/mainCourse". A target
 * of any other class throws ClassCastException.
 */
package refactor.business.me.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonAllFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 41750, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPersonAllFragment substitute = (FZPersonAllFragment)target;
        // The path matches the name on the fragment's @Autowired field.
        substitute.mMainCourseService = (MainCourseService)ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
    }
}
