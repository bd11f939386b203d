/*
 * Fills the three service fields of a WebNativeModule target by looking each one up in ARouter by
 * its route path, after storing ARouter's SerializationService in its own field. When the Robust
 * patch hook reports support for inject, the call goes to the patch and the lookups are skipped.
 */
package com.prilavex.peiyin.space.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebNativeModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  public void inject(Object target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 26627, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 26627, new Class[]{Object.class}, Void.TYPE);
      return;
    }

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a WebNativeModule; any other object makes it throw
    // ClassCastException before a field is set.
    WebNativeModule substitute = (WebNativeModule)target;
    substitute.mMainCourseService = (com.fz.module.maincourse.service.MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
    substitute.mModuleSecondStudyService = (com.fz.module.secondstudy.service.ModuleSecondStudyService) ARouter.getInstance().build("/serviceSecondStudy/secondStudy").navigation();
    substitute.mLightLessonService = (com.fz.module.lightlesson.service.LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
    
  }
}
