/*
 * Fills a LessonWorkWallActivity's fields from the extras of its launching Intent, with each extra
 * keyed by the field's own name. The object passed to inject must be a LessonWorkWallActivity, or
 * the cast fails.
 */
package com.fz.module.lightlesson.workWall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonWorkWallActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10923, new Class[]{Object.class}, Void.TYPE).isSupported) {
        } else {
            // A SerializationService is fetched from ARouter on every inject call and stored in a
            // field.
            this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
            LessonWorkWallActivity lessonWorkWallActivity = (LessonWorkWallActivity)target;
            // getStringExtra yields null for a missing extra, so mCourseId and mClassId can end up
            // null.
            lessonWorkWallActivity.mCourseId = lessonWorkWallActivity.getIntent().getStringExtra("mCourseId");
            lessonWorkWallActivity.mClassId = lessonWorkWallActivity.getIntent().getStringExtra("mClassId");
            // When the extra is absent, isTeacher keeps whatever value the field already holds.
            lessonWorkWallActivity.isTeacher = lessonWorkWallActivity.getIntent().getBooleanExtra("isTeacher", lessonWorkWallActivity.isTeacher);
        }
    }
}
