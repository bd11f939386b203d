/*
 * Fills LetterSpellingActivity's four @Autowired fields from the extras of the Intent that started
 * it, when the activity calls ARouter's inject from initViews.
 */
package com.fz.module.lightlesson.lessonExercise.letterSpelling;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LetterSpellingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LetterSpellingActivity substitute = (LetterSpellingActivity)target;
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    // A missing string extra leaves its field null, while a missing isTryListen keeps the field's
    // current value, which is false unless something set it earlier.
    substitute.isTryListen = substitute.getIntent().getBooleanExtra("isTryListen", substitute.isTryListen);
  }
}
