/*
 * Fills an AutoPollAdapter's service fields through ARouter. The inject method looks up the
 * serialization service, casts its target to AutoPollAdapter, then resolves TrackService and
 * UserService by their route paths and assigns them. The adapter's constructor calls ARouter
 * inject on itself, so the target must be an AutoPollAdapter, or the cast fails.
 */
package com.fz.module.lightlesson.introduce.autoScroll;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoPollAdapter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If the patch redirect reports the call as supported, the method returns and no field is
        // set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9749, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AutoPollAdapter substitute = (AutoPollAdapter) target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
