/*
 * Looks up five services for a MiniVideoDetailFragment by their route paths and stores each in the
 * matching field of the fragment passed to inject. No intent or argument values are read; every
 * field comes from a navigation lookup, so inject must run before the fragment uses any of these
 * services.
 */
package com.fz.module.minivideo.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniVideoDetailFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 13285, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MiniVideoDetailFragment substitute = (MiniVideoDetailFragment)target;
        // Each build(path).navigation() result is cast to the field's type, so a path bound to an
        // object of another type would throw ClassCastException here.
        substitute.mDependence = (com.fz.module.minivideo.MiniVideoDependence) ARouter.getInstance().build("/dependenceMiniVideo/minivideo").navigation();
substitute.mVideoCacheService = (com.fz.module.service.service.VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
substitute.mCompatService = (com.fz.module.service.service.CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
