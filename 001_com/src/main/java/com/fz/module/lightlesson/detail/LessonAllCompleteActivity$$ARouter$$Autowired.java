/*
 * Copies launch-intent extras into the fields of a LessonAllCompleteActivity when router injection
 * is requested for that activity. It also looks up the router's SerializationService before
 * reading the extras. String extras become null when absent, while the boolean and int reads fall
 * back to the value each field already holds.
 */
package com.fz.module.lightlesson.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonAllCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void inject(Object target) {
    // When PatchProxy reports a supported patch, the patch replaces this method and none of the
    // fields below are set.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8632, new Class[]{Object.class}, Void.TYPE).isSupported) return ;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonAllCompleteActivity substitute = (LessonAllCompleteActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    // Passing the current field value as the default keeps false or 0, or any value set earlier,
    // when the extra is missing.
    substitute.isHaveLearnResult = substitute.getIntent().getBooleanExtra("isHaveLearnResult", substitute.isHaveLearnResult);
    substitute.isTodayLesson = substitute.getIntent().getBooleanExtra("isTodayLesson", substitute.isTodayLesson);
    substitute.lessonTitle = substitute.getIntent().getStringExtra("lessonTitle");
    substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
  }
}
