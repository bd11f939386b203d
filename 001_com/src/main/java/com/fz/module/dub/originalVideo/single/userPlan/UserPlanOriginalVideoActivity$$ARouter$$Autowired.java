/*
 * Fills the fields of the routed user-plan activity: three services looked up by ARouter path and
 * two string extras from the launching intent. inject must run on the activity before its
 * presenter or fragment is built, because those read the fields set here.
 */
package com.fz.module.dub.originalVideo.single.userPlan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserPlanOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If a Robust patch takes over this method, nothing below runs and no field is set here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5361, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a UserPlanOriginalVideoActivity; any other object throws
        // ClassCastException.
        UserPlanOriginalVideoActivity substitute = (UserPlanOriginalVideoActivity)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        // getStringExtra returns null when the extra is absent, so both ids may be null
        // afterwards.
        substitute.videoId = substitute.getIntent().getStringExtra("videoId");
        substitute.userPlanId = substitute.getIntent().getStringExtra("userPlanId");
    }
}
