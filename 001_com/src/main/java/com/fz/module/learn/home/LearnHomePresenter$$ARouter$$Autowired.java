/*
 * ARouter injector for LearnHomePresenter: inject looks up each service through ARouter by route
 * path and assigns it to the presenter field whose @Autowired name carries the same path. The
 * presenter's constructor calls ARouter.getInstance().inject(this), which runs this code, so the
 * three services are set before any presenter method uses them.
 */
package com.fz.module.learn.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.JsonServiceImpl;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnHomePresenter$$ARouter$$Autowired implements ISyringe {
    /**
     * Robust hot-patch hook: when a patch is loaded, PatchProxy handles the call and inject
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    public LearnHomePresenter$$ARouter$$Autowired() {
    }

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6813, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not a LearnHomePresenter.
        LearnHomePresenter substitute = (LearnHomePresenter) target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mJsonService = (JsonServiceImpl) ARouter.getInstance().build("/serviceJson/json").navigation();
    }
}
