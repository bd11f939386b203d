/*
 * Fills the dependency field of a LessonProgressFragment through ARouter. inject casts its target
 * to the fragment and assigns mDependence whatever ARouter navigation returns for the path
 * "/dependenceLightLesson/lightLesson", cast to LightLessonDependence.
 */
package com.fz.module.lightlesson.lessonStudyProgress;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonProgressFragment$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10288, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
        // Throws ClassCastException if the target is not a LessonProgressFragment.
        LessonProgressFragment substitute = (LessonProgressFragment)target;
        // The path matches the @Autowired name on the field; the fragment's problems button calls
        // openReview on the object stored here.
        substitute.mDependence = (LightLessonDependence)ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
    }
}
