/*
 * Fills the routed fields of CourseDetailActivity from its launching Intent when ARouter injection
 * runs for that activity. The string extras lessonDetailId, courseId and from become null when
 * absent. The boolean and int extras fall back to the field's current value, so the activity's
 * defaults survive a missing key.
 */
package com.fz.module.lightlesson.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8568, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looks the serialization service up through ARouter on each inject call; none of the
        // fields filled below is read through it.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a CourseDetailActivity, or this cast throws ClassCastException.
        CourseDetailActivity substitute = (CourseDetailActivity) target;
        substitute.lessonDetailId = substitute.getIntent().getStringExtra("lessonDetailId");
        substitute.courseId = substitute.getIntent().getStringExtra("courseId");
        // Passing the current field as the default keeps it unchanged when the Intent lacks the
        // key, e.g. false for isTryListen.
        substitute.isTryListen = substitute.getIntent().getBooleanExtra("isTryListen", substitute.isTryListen);
        substitute.isTodayLesson = substitute.getIntent().getBooleanExtra("isTodayLesson", substitute.isTodayLesson);
        substitute.isLessonTimes = substitute.getIntent().getBooleanExtra("isLessonTimes", substitute.isLessonTimes);
        substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
        substitute.from = substitute.getIntent().getStringExtra("from");
    }
}
