/*
 * Injects the three service fields of SecondStudyShareFragment by building each ARouter path and
 * casting the result to the service type. The paths match the @Autowired names on the fragment's
 * fields, so both must change together.
 */
package com.fz.module.secondstudy.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShareFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        // When PatchProxy reports the call as supported, inject returns at once and leaves every
        // field of the target unset.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14066, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SecondStudyShareFragment substitute = (SecondStudyShareFragment)target;
        substitute.mAppConstantsService = (AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
