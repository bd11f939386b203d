/*
 * Copies the warm-up activity's launch parameters from its Intent extras into its fields. The
 * extras "lessonId", "courseId" and "isTryListen" go to the fields of the same names.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonWarmUpActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10304, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The target has to be a LessonWarmUpActivity, because its getIntent() is read for every
        // field.
        LessonWarmUpActivity substitute = (LessonWarmUpActivity) target;
        // If a string extra is absent, getStringExtra returns null, so lessonId or courseId stays
        // null.
        substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
        substitute.courseId = substitute.getIntent().getStringExtra("courseId");
        // The field's current value is passed as the default, so a missing extra leaves
        // isTryListen as it was, which is false unless something set it earlier.
        substitute.isTryListen = substitute.getIntent().getBooleanExtra("isTryListen", substitute.isTryListen);
    }
}
