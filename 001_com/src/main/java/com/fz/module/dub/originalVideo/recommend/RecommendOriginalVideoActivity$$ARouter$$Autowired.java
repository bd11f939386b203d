/*
 * Fills the injected fields of RecommendOriginalVideoActivity when ARouter's inject is called with
 * that activity. The three services are looked up by their route paths, and videoId is read from
 * the intent extra of the same name.
 */
package com.fz.module.dub.originalVideo.recommend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class RecommendOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a RecommendOriginalVideoActivity; any other object fails this cast.
    RecommendOriginalVideoActivity substitute = (RecommendOriginalVideoActivity)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
    // getStringExtra returns null when the extra is absent, so videoId can be null.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");

  }
}
