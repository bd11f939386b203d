/*
 * Injects the routing fields of TeachVideoActivity: inject() looks up each service by its route
 * path and assigns it to the matching field, then copies the "videoId" string extra from the
 * activity's intent.
 */
package com.fz.module.dub.originalVideo.teach;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.fz.module.viparea.service.VipAreaService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TeachVideoActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a hot patch is registered for this method, PatchProxy reports it as supported and
        // the patched code runs instead of the body below.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5408, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a TeachVideoActivity; any other object fails this cast with a
        // ClassCastException.
        TeachVideoActivity substitute = (TeachVideoActivity) target;
        // Each service is found by the same path string as the name in the field's @Autowired
        // annotation, and navigation() gives back an untyped object that is cast to the field
        // type.
        substitute.mMainCourseService = (MainCourseService) ARouter.getInstance().build("/serviceMainCourse/mainCourse").navigation();
        substitute.mLightLessonService = (LightLessonService) ARouter.getInstance().build("/serviceLightLesson/lightLesson").navigation();
        substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mVipAreaService = (VipAreaService) ARouter.getInstance().build("/serviceVipArea/vipArea").navigation();
        substitute.mAdJumpService = (AdJumpService) ARouter.getInstance().build("/serviceAdJump/adJump").navigation();
        substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
        substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
        substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
        // Read from the intent's extras under the key "videoId"; it stays null when the extra is
        // absent.
        substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    }
}
