/*
 * Fills MoreLightLessonActivity's categoryId, title and secondCategoryId from the string extras of
 * its launching intent, using extra names that match the fields; a missing extra leaves its field
 * null.
 */
package com.fz.module.lightlesson.moreLightlesson;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreLightLessonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MoreLightLessonActivity, or this cast throws.
    MoreLightLessonActivity substitute = (MoreLightLessonActivity)target;
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.secondCategoryId = substitute.getIntent().getStringExtra("secondCategoryId");
  }
}
