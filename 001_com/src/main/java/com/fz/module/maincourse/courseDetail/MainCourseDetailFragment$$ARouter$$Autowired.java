/*
 * Fills the tracked fields of a MainCourseDetailFragment: inject casts its argument to that
 * fragment and sets mTrackService to whatever the /serviceTrack/track route navigates to, cast to
 * TrackService. Before that it looks up a SerializationService into its own field.
 */
package com.fz.module.maincourse.courseDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseDetailFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11187, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        
        // Any target that is not a MainCourseDetailFragment throws ClassCastException here.
        MainCourseDetailFragment localTarget = (MainCourseDetailFragment) target;
        localTarget.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        
    }
}
