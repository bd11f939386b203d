/*
 * When inject gets a MoreMainCourseListPresenter, it sets the presenter's mTrackService from the
 * "/serviceTrack/track" route. Any other target fails the cast. The field is written directly, so
 * it must stay non-private.
 */
package com.fz.module.maincourse.moreMainCourseList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCourseListPresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12235, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ((MoreMainCourseListPresenter) target).mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
