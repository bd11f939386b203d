/*
 * Fills ReviewSettingFragment's mTrackService by building the "/serviceTrack/track" route and
 * casting the navigation result to TrackService; no other field is set. A patch that reports
 * isSupported skips the injection.
 */
package com.fz.module.wordbook.review.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReviewSettingFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17965, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReviewSettingFragment substitute = (ReviewSettingFragment) target;
        // The cast fails unless the route's object implements TrackService; a null result passes
        // the cast and leaves the field null.
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
