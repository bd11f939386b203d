/*
 * Fills the service fields of a SearchMainCourseFragment by route path. inject first looks up the
 * serialization service, then casts the target, so any object other than that fragment fails with
 * a ClassCastException. It then builds an ARouter navigation for each path and casts the result to
 * the field's service type.
 */
package com.fz.module.maincourse.searchMainCourse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchMainCourseFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch is loaded into changeQuickRedirect and reports isSupported, the
        // patched code handles injection and this body is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12337, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchMainCourseFragment substitute = (SearchMainCourseFragment) target;
        substitute.mMainCourseService = (com.fz.module.maincourse.service.MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
        substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
