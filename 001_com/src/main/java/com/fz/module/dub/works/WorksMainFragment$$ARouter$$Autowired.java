/*
 * Injects the two routed services into a WorksMainFragment. It casts the target and assigns the
 * objects registered at the "/serviceTrack/track" and "/dependenceDub/Dub" paths to the fragment's
 * package-visible fields.
 */
package com.fz.module.dub.works;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WorksMainFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the Robust patch proxy reports the call as supported, injection is skipped and both
        // fields keep whatever values they had.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5859, new Class[]{Object.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // The serialization service is fetched and stored, but neither field assignment below
        // reads it.
        serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
        // Throws ClassCastException if the target passed in is not a WorksMainFragment.
        WorksMainFragment substitute = (WorksMainFragment)target;
        substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mDubDependence = (DubDependence)ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    }
}
