/*
 * Fills the three routed service fields of WrongBookNewFragment when inject is called with that
 * fragment. It casts the target and assigns each field from an ARouter navigation by path, using
 * the same paths named in the fragment's Autowired annotations. The fields stay unset until inject
 * runs.
 */
package com.fz.module.maincourse.wrongBook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.maincourse.MainCourseDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WrongBookNewFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {

        // When the patch proxy reports this call as supported, the method returns before touching
        // the target, so none of the service fields below are assigned.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12551, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any target that is not a WrongBookNewFragment.
        WrongBookNewFragment substitute = (WrongBookNewFragment)target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        substitute.mDependence = (MainCourseDependence) ARouter.getInstance().build("/dependenceMainCourse/mainCourse").navigation();
    }
}
