/*
 * Fills MoreMainCourseFragment's routed fields. inject casts the target to that fragment and sets
 * mMainCourseService to the service found under "/serviceMainCourse/mainCourse", the path named on
 * the field's @Autowired annotation. It also stores a SerializationService that inject does not
 * use further.
 */
package refactor.business.me.moreMainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCourseFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override

    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 40738, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any target that is not a MoreMainCourseFragment.
        MoreMainCourseFragment substitute = (MoreMainCourseFragment) target;
        substitute.mMainCourseService = (MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
    }
}
