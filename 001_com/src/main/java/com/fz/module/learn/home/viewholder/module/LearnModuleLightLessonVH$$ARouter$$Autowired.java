/*
 * Fills the fields that LearnModuleLightLessonVH marks with @Autowired. inject casts the target to
 * that holder and looks up the light-lesson, track and user services by route path, assigning each
 * one to its field.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleLightLessonVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If a Robust patch is registered and reports itself as supported, it replaces this
        // injection.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7010, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other type throws ClassCastException here.
        LearnModuleLightLessonVH substitute = (LearnModuleLightLessonVH)target;
        // Each path must match the name in the holder's @Autowired annotation for that field.
        substitute.mLightLessonService = (LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
