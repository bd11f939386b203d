/*
 * Fills the fragment's service fields. inject casts the target to MoreMainCourseListFragment and
 * resolves each service through ARouter by route path. These paths match the @Autowired names on
 * the fragment fields, so renaming a route means changing both places.
 */
package com.fz.module.maincourse.moreMainCourseList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCourseListFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12229, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other class throws ClassCastException before any field is set.
        MoreMainCourseListFragment substitute = (MoreMainCourseListFragment) target;
        // The fields are written directly from this class, so they must stay non-private in the
        // fragment for this code to compile.
        substitute.mMainCourseService = (MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
