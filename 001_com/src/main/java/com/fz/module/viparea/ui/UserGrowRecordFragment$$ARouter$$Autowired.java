/*
 * Fills the @Autowired fields of UserGrowRecordFragment when ARouter injects it. If a Robust patch
 * takes over, nothing else runs. Otherwise it fetches the serialization service, then resolves the
 * compatibility and tracking services by their route paths and stores them on the fragment. The
 * fragment must be passed in as obj.
 */
package com.fz.module.viparea.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserGrowRecordFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // When a Robust patch is installed and reports support for this call, the patched code has
        // already run, so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16222, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if obj is not a UserGrowRecordFragment.
        UserGrowRecordFragment userGrowRecordFragment = (UserGrowRecordFragment) obj;
        // The route paths match the names in the fragment's @Autowired annotations, so both fields
        // are filled only through these lookups.
        userGrowRecordFragment.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        userGrowRecordFragment.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
