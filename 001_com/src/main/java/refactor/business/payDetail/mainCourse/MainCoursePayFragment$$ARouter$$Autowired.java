/*
 * Fills MainCoursePayFragment.mModuleLearnService by navigating ARouter to the /serviceLearn/learn
 * route and casting the result to ModuleLearnService. The fragment requests this in onCreate, and
 * showPayPage later calls refreshLearnHomeData on that field, so the display path depends on this
 * injection having run first.
 */
package refactor.business.payDetail.mainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.service.ModuleLearnService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCoursePayFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42918, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        MainCoursePayFragment mainCoursePayFragment = (MainCoursePayFragment) obj;
        mainCoursePayFragment.mModuleLearnService = (ModuleLearnService) ARouter.getInstance().build("/serviceLearn/learn").navigation();
    }
}
