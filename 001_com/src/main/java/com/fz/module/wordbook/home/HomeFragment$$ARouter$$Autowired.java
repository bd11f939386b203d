/*
 * Injects HomeFragment's four service fields by resolving a fixed route path for each through
 * ARouter and casting the result to the field's type. The paths match the @Autowired names on
 * those fields, so a route that resolves to another type fails the cast with ClassCastException.
 */
package com.fz.module.wordbook.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.WordBookDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, injection is skipped and none of the
        // fields is assigned.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17816, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a HomeFragment; any other object fails this cast before a field is
        // set.
        HomeFragment substitute = (HomeFragment)target;
        substitute.mUserService = (UserService)ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mWordBookDependence = (WordBookDependence)ARouter.getInstance().build("/dependenceWordBook/wordbook").navigation();
        substitute.mAdJumpService = (AdJumpService)ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
        substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
