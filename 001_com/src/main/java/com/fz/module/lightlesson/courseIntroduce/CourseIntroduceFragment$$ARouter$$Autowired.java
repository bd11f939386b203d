/*
 * Sets CourseIntroduceFragment.mLightLessonDependence by building the
 * "/dependenceLightLesson/lightLesson" route and casting the navigation result to
 * LightLessonDependence. The fragment triggers it from onCreate. The target must be a
 * CourseIntroduceFragment.
 */
package com.fz.module.lightlesson.courseIntroduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseIntroduceFragment$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7745,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CourseIntroduceFragment substitute = (CourseIntroduceFragment) target;
        // The cast throws if the route yields another type. A null result leaves the field null,
        // and the teacher and explain click handlers call through that field.
        substitute.mLightLessonDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    }
}
