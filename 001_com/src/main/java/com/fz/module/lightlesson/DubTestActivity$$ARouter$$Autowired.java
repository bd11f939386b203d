/*
 * Copies the launch Intent's extras into the matching fields of a DubTestActivity. The four String
 * fields read extras named exactly after them, and highestScore is read as an int extra.
 */
package com.fz.module.lightlesson;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubTestActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7447, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a DubTestActivity throws ClassCastException here.
    DubTestActivity substitute = (DubTestActivity)target;
    // getStringExtra returns null when an extra is absent, so these fields can end up null.
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    // The field's current value is the default, so highestScore keeps whatever it held before
    // injection when the extra is missing.
    substitute.highestScore = substitute.getIntent().getIntExtra("highestScore", substitute.highestScore);
  }
}
