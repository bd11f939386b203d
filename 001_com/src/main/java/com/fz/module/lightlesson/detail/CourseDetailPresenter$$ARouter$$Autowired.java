/*
 * Injects a CourseDetailPresenter by looking up the user, track and JSON services through ARouter,
 * using the same route paths as the presenter's Autowired annotations, and writing them into its
 * package-visible fields.
 */
package com.fz.module.lightlesson.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If PatchProxy reports the call as supported, the redirected code handles it and no field
        // is set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 8614, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException unless target is a CourseDetailPresenter.
        CourseDetailPresenter substitute = (CourseDetailPresenter) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
    }
}
