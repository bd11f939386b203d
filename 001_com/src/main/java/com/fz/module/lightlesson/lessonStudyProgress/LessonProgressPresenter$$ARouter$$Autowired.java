/*
 * Fills the presenter's tracking-service field during router injection. It looks up whatever the
 * router has registered under the path "/serviceTrack/track" and stores it on the target.
 */
package com.fz.module.lightlesson.lessonStudyProgress;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonProgressPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the patch proxy reports this call as supported, the patch handles it and the
        // injection below does not run.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10296, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The target must be a LessonProgressPresenter, or this cast throws ClassCastException;
        // the field is package-private, so this same-package class can assign it directly.
        LessonProgressPresenter substitute = (LessonProgressPresenter) target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
