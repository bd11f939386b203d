/*
 * Fills the fields of the routed sync-practice activity: three services looked up by ARouter path
 * and two string extras from the launching intent. inject must run on the activity before its
 * presenter or fragment is built, because those read the fields set here.
 */
package com.fz.module.dub.originalVideo.single.syncPractice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SyncPracticeOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If a Robust patch takes over this method, nothing below runs and no field is set here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5353, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a SyncPracticeOriginalVideoActivity; any other object throws
        // ClassCastException.
        SyncPracticeOriginalVideoActivity substitute = (SyncPracticeOriginalVideoActivity)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        // getStringExtra returns null when the extra is absent, so both ids may be null
        // afterwards.
        substitute.videoId = substitute.getIntent().getStringExtra("videoId");
        substitute.syncPracticePartId = substitute.getIntent().getStringExtra("syncPracticePartId");
    }
}
