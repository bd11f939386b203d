/*
 * Fills the @Autowired fields of a WorksFollowViewHolder when ARouter.getInstance().inject is
 * called on it. Each field is looked up by its route path and cast to the field's declared type.
 * The holder's constructor calls inject, so the three services are set before any bind or click
 * can use them.
 */
package com.fz.module.dub.works.viewhoder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorksFollowViewHolder$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void inject(Object target) {
        // When a Robust patch is loaded through changeQuickRedirect and reports isSupported, the
        // injection below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6041, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // The cast assumes target is a WorksFollowViewHolder; any other object throws
        // ClassCastException here.
        WorksFollowViewHolder substitute = (WorksFollowViewHolder)target;
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    }
}
