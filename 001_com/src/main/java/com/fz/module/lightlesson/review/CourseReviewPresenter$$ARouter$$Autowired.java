/*
 * Fills a CourseReviewPresenter's mUserService by resolving it through ARouter by route path.
 */
package com.fz.module.lightlesson.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;

public class CourseReviewPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseReviewPresenter substitute = (CourseReviewPresenter)target;
    // The path here must match the name in the presenter's @Autowired annotation; the navigation
    // result is cast straight to UserService.
    substitute.mUserService = (UserService)ARouter.getInstance().build("/serviceUser/user").navigation();
  }
}
