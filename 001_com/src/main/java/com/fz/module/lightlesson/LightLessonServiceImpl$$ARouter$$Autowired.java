/*
 * Fills the lesson service's two autowired fields by looking each one up through the router by its
 * path. inject first looks up the serialization service, then casts the target and assigns the
 * user and track services to it.
 */
package com.fz.module.lightlesson;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonServiceImpl$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the patch proxy reports the call as handled, the whole injection is skipped and
        // both fields keep their current values.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7500, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The cast throws ClassCastException if target is not a LightLessonServiceImpl.
        LightLessonServiceImpl substitute = (LightLessonServiceImpl) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
