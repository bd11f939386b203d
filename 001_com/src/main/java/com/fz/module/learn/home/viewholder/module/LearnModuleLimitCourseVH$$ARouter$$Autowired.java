/*
 * Fills the fields that LearnModuleLimitCourseVH marks with @Autowired. inject casts the target to
 * that holder and assigns its ad-jump and track service fields from their ARouter route paths.
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleLimitCourseVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // A supported Robust patch takes over this injection.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7018, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other type throws ClassCastException.
        LearnModuleLimitCourseVH substitute = (LearnModuleLimitCourseVH)target;
        // The path must match the @Autowired name on mAdJumpService.
        substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
