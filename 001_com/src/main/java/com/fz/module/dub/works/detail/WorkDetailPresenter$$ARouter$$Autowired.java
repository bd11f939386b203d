/*
 * Injects dependencies into a WorkDetailPresenter when ARouter runs injection on it. inject first
 * fetches a SerializationService into its own field, then casts the target and assigns the
 * presenter's track-service field from the "/serviceTrack/track" route.
 */
package com.fz.module.dub.works.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorkDetailPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5985, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WorkDetailPresenter substitute = (WorkDetailPresenter) target;
        // The target must be a WorkDetailPresenter, since any other object makes the cast throw
        // ClassCastException.
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
