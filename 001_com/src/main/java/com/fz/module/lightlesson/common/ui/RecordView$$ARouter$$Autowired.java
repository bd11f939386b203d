/*
 * Fills RecordView's track service field through ARouter. inject first asks the patch proxy
 * whether a redirect handles the call. Otherwise it fetches the serialization service, then builds
 * "/serviceTrack/track" and assigns the resulting service to the target view.
 */
package com.fz.module.lightlesson.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordView$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7554, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException when target is not a RecordView.
        RecordView substitute = (RecordView) target;
        //获取服务
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
