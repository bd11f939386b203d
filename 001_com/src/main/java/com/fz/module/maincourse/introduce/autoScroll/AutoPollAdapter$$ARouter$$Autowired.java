/*
 * Fills AutoPollAdapter's three service fields through ARouter. inject casts the target to
 * AutoPollAdapter and assigns each field from a navigation to that field's route path. ARouter
 * runs this class when the adapter's constructor calls ARouter.getInstance().inject(this), so the
 * services are set before any row is bound or clicked.
 */
package com.fz.module.maincourse.introduce.autoScroll;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoPollAdapter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a patch redirect is installed and reports isSupported, the patched code replaces
        // this body and nothing is injected here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11471, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        ((AutoPollAdapter) target).mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        ((AutoPollAdapter) target).mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        ((AutoPollAdapter) target).mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
