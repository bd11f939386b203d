/*
 * Fills the three routed service fields of a VideoQuestionPresenter by looking each one up through
 * ARouter by its path, so the presenter gets user, serialization and tracking services without
 * building them itself.
 */
package com.fz.module.maincourse.videoQuestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class VideoQuestionPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoQuestionPresenter substitute = (VideoQuestionPresenter)target;
    // Each path matches the Autowired name on the presenter's field, and the cast assumes the
    // object routed at that path implements the named service interface.
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
