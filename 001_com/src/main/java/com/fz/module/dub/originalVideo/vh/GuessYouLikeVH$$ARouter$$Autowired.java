/*
 * Fills the two @Autowired fields of a GuessYouLikeVH by asking ARouter for the objects registered
 * under their route paths. GuessYouLikeVH reads both fields in bindData and when tracking, so this
 * injection has to run before the holder is bound.
 */
package com.fz.module.dub.originalVideo.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuessYouLikeVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as handled by a patch, the method returns without
        // running its own body.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5517, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a GuessYouLikeVH; any other object makes this cast throw
        // ClassCastException.
        GuessYouLikeVH substitute = (GuessYouLikeVH)target;
        // Each route path is the same string as the name in the field's @Autowired annotation.
        substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
