/*
 * Fills LessonHomeActivity's five injected fields from its launching intent, reading each string
 * extra under the field's own name. LessonHomeActivity runs this through Router in initViews,
 * before onCreate hands those fields to LessonHomePresenter, so the values are in place when the
 * presenter is built.
 */
package com.fz.module.lightlesson.lessonHome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the string extras of the launching intent into the activity's fields of the same names.
 */
public class LessonHomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a LessonHomeActivity, or this cast throws ClassCastException.
        LessonHomeActivity substitute = (LessonHomeActivity) target;
        // getStringExtra returns null for an absent extra, so a missing key leaves that field
        // null.
        substitute.mCourseId = substitute.getIntent().getStringExtra("mCourseId");
        substitute.mLevelId = substitute.getIntent().getStringExtra("mLevelId");
        substitute.mLevelName = substitute.getIntent().getStringExtra("mLevelName");
        substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
