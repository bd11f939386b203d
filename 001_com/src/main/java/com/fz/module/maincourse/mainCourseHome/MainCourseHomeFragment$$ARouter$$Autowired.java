/*
 * Fills the service fields of MainCourseHomeFragment that carry @Autowired route names. inject
 * casts the target to the fragment, looks up the SerializationService, then resolves the constants
 * service and the tracking service by their route paths and assigns both fields. The fragment's
 * click and tracking code reads these fields afterwards.
 */
package com.fz.module.maincourse.mainCourseHome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseHomeFragment$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {

        // When PatchProxy reports the call as supported, nothing is injected and both fragment
        // fields keep their previous values.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12077, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainCourseHomeFragment substitute = (MainCourseHomeFragment) target;
        substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
