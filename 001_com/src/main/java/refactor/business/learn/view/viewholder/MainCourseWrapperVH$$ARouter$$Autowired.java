/*
 * Fills MainCourseWrapperVH's service field by resolving it from ARouter by route path. inject
 * must run on the holder before a course tap uses that service.
 */
package refactor.business.learn.view.viewholder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;

public class MainCourseWrapperVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a MainCourseWrapperVH.
    MainCourseWrapperVH substitute = (MainCourseWrapperVH)target;
    // This path must match the name in the field's @Autowired annotation.
    substitute.mMainCourseService = (MainCourseService)ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
  }
}
