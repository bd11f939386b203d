/*
 * Fills LessonJumpActivity's routed fields when inject is called with that activity:
 * lessonCourseId and from are read as string extras of its intent, and mDependence is obtained by
 * navigating the router to the dependence path. The target is cast without a check, so any other
 * object throws ClassCastException.
 */
package com.fz.module.lightlesson.lessonJump;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonJumpActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10226, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LessonJumpActivity substitute = (LessonJumpActivity) target;
        // A missing extra leaves the field null.
        substitute.lessonCourseId = substitute.getIntent().getStringExtra("lessonCourseId");
        substitute.mDependence = ((LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation());
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
