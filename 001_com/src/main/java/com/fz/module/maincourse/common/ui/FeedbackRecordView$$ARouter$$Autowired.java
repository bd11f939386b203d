/*
 * Injection helper for FeedbackRecordView. inject casts its target to FeedbackRecordView and fills
 * its mTrackService by navigating to the router path "/serviceTrack/track", the same path named in
 * that field's Autowired annotation. FeedbackRecordView.setup starts this through
 * Router.getInstance().inject, so the field stays null until setup has run.
 */
package com.fz.module.maincourse.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackRecordView$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    public void inject(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11093, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // If the target is not a FeedbackRecordView, the cast on the next line throws
            // ClassCastException.
            this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
            ((FeedbackRecordView) target).mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        }
    }
}
