/*
 * Fills the `title` and `mLightLessonId` fields of a LightLessonPrepareActivity from the string
 * extras of its launching intent. `inject` must run before those fields are read. Either field is
 * null when its extra is absent.
 */
package com.fz.module.lightlesson.prepare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LightLessonPrepareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonPrepareActivity substitute = (LightLessonPrepareActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.mLightLessonId = substitute.getIntent().getStringExtra("mLightLessonId");
  }
}
