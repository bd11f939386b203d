/*
 * Fills MainCourseListFragment's service fields by ARouter path. inject casts its argument to the
 * fragment and assigns the main-course and tracking services returned by navigation for the paths
 * named in the fragment's @Autowired annotations.
 */
package com.fz.module.learn.mainCourseList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseListFragment$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 7374, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The serialization service is looked up again on every inject call and stored in this
        // instance.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Passing any other object type makes this cast throw ClassCastException.
        MainCourseListFragment substitute = (MainCourseListFragment) target;
        substitute.mMainCourseService = (MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
}
