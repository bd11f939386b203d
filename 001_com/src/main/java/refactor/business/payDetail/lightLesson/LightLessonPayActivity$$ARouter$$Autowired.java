/*
 * Copies routing extras into a LightLessonPayActivity: inject reads five string extras from the
 * activity's intent, keyed by the field names, and assigns them to its package-visible fields. The
 * activity triggers this through Router.inject in initData, and it has to happen before the
 * presenter is built, since the presenter copies these strings once in its constructor.
 */
package refactor.business.payDetail.lightLesson;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonPayActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    // When the PatchProxy call reports the call as supported, the method returns here and none of
    // the fields are set.
    if (PatchProxy.proxy(new Object[]{target},this, changeQuickRedirect, false, 42897, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonPayActivity substitute = (LightLessonPayActivity)target;
    // getStringExtra yields null for a missing extra, so any of these fields may end up null.
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.packageId = substitute.getIntent().getStringExtra("packageId");
    substitute.levelId = substitute.getIntent().getStringExtra("levelId");
    substitute.levelName = substitute.getIntent().getStringExtra("levelName");
    substitute.activityId = substitute.getIntent().getStringExtra("activityId");
  }
}
