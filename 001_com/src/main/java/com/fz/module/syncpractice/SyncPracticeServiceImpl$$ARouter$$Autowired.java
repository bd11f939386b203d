/*
 * Fills the two service fields of SyncPracticeServiceImpl by looking each one up through ARouter
 * by path. The target must be a SyncPracticeServiceImpl, or the cast throws ClassCastException. It
 * also fetches the SerializationService into its own field, which inject does not otherwise read.
 */
package com.fz.module.syncpractice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SyncPracticeServiceImpl$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch covers this method, the proxy reports it supported and the lookups
        // below are skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14295, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SyncPracticeServiceImpl substitute = (SyncPracticeServiceImpl)target;
        // checkServices treats a null value left in this field as a service that is not
        // registered.
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
