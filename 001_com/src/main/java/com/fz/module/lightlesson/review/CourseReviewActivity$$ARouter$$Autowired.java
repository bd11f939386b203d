/*
 * Fills a CourseReviewActivity's courseId and classId from the string extras of its launching
 * intent when ARouter injection runs for it.
 */
package com.fz.module.lightlesson.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseReviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseReviewActivity substitute = (CourseReviewActivity)target;
    // A missing "courseId" or "classId" extra leaves the field null, since getStringExtra returns
    // null for absent keys.
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.classId = substitute.getIntent().getStringExtra("classId");
  }
}
