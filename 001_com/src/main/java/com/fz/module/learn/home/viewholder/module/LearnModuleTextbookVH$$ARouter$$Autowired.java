/*
 * Fills the router-injected field of a LearnModuleTextbookVH: inject casts its argument to that
 * holder and sets mTrackService to the service found at the route "/serviceTrack/track".
 */
package com.fz.module.learn.home.viewholder.module;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleTextbookVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // A supported patch skips injection entirely, leaving mTrackService unset.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7085, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // An object of any other type fails here with ClassCastException.
        LearnModuleTextbookVH substitute = (LearnModuleTextbookVH) target;

        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
