/*
 * Copies the courseId and userPlanId string extras from the target activity's intent into its
 * package-private fields. inject expects that activity as the target, otherwise the cast throws.
 */
package refactor.business.dub.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZOCourseUserPlanActivityCompat$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZOCourseUserPlanActivityCompat substitute = (FZOCourseUserPlanActivityCompat)target;
    // A missing extra leaves the field null.
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.userPlanId = substitute.getIntent().getStringExtra("userPlanId");
  }
}
