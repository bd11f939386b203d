/*
 * Generated ARouter syringe for LessonHomeFragment. inject casts the target to the fragment and
 * fills its three package-private @Autowired fields, navigating ARouter with the same route path
 * each field names. It returns at once when a Robust redirect handles the call instead.
 */
package com.fz.module.lightlesson.lessonHome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonHomeFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10176, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        LessonHomeFragment homeFragment = (LessonHomeFragment) target;
        // Each cast assumes the route at that path provides an object of the field's type; a
        // different provider type fails here with ClassCastException.
        homeFragment.mDependence = (LightLessonDependence) ARouter.getInstance().build("/dependenceLightLesson/lightLesson").navigation();
        homeFragment.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        homeFragment.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
