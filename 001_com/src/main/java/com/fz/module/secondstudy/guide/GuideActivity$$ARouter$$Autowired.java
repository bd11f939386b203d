/*
 * Fills a GuideActivity's injected fields when inject is called with it: the two service fields
 * come from ARouter lookups by route path, and the seven String fields come from the launching
 * Intent's extras under keys equal to the field names. Passing any object that is not a
 * GuideActivity fails the cast with a ClassCastException.
 */
package com.fz.module.secondstudy.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuideActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GuideActivity substitute = (GuideActivity)target;
        // These paths must match the name values on the activity's @Autowired service fields, and
        // each navigation result is cast to its service interface.
        substitute.mUserService = (com.fz.module.service.service.UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
        substitute.mAppConstantsService = (com.fz.module.service.service.AppConstantsService) ARouter.getInstance().build("/serviceConstants/constants").navigation();

        // getStringExtra returns null for an absent key, so if the caller leaves out, say,
        // srtFileName, that field stays null.
        substitute.courseId = (java.lang.String)substitute.getIntent().getStringExtra("courseId");
        substitute.audioFileName = (java.lang.String)substitute.getIntent().getStringExtra("audioFileName");
        substitute.videoFileName = (java.lang.String)substitute.getIntent().getStringExtra("videoFileName");
        substitute.srtFileName = (java.lang.String)substitute.getIntent().getStringExtra("srtFileName");
        substitute.coverFileName = (java.lang.String)substitute.getIntent().getStringExtra("coverFileName");
        substitute.smallCoverFileName = (java.lang.String)substitute.getIntent().getStringExtra("smallCoverFileName");
        substitute.title = (java.lang.String)substitute.getIntent().getStringExtra("title");
        
    }
}
