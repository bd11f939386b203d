/*
 * Supplies the two service dependencies of LightLessonPayFragment: inject looks up the learn
 * service and the light-lesson service by their route paths through ARouter and casts the results
 * into the fragment's fields. The fragment calls this through Router.inject in onCreate, so both
 * fields stay null until then, and showPayPage uses both.
 */
package refactor.business.payDetail.lightLesson;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.lightlesson.service.LightLessonService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonPayFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    // Returns without setting either service when the PatchProxy call reports the call as
    // supported.
    if (PatchProxy.proxy(new Object[]{target},this, changeQuickRedirect, false, 42904, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonPayFragment substitute = (LightLessonPayFragment)target;
    substitute.mModuleLearnService = (ModuleLearnService)ARouter.getInstance().build("/serviceLearn/learn").navigation();
    substitute.mLightLessonService = (LightLessonService)ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
  }
}
