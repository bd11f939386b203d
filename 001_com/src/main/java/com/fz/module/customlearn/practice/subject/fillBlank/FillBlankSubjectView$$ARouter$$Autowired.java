/*
 * Sets FillBlankSubjectView's mVideoCacheService to the service found under the route path
 * "/serviceHttpCache/httpCache", the same name as the field's Autowired annotation. inject casts
 * its argument, so anything other than a FillBlankSubjectView throws ClassCastException.
 */
package com.fz.module.customlearn.practice.subject.fillBlank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;

public class FillBlankSubjectView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillBlankSubjectView substitute = (FillBlankSubjectView)target;
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
