/*
 * Fills a VideoQuestionActivity's autowired fields. It looks up the tracking service by its route
 * path and copies the lessonId, mainCourseId and unitId string extras from the activity's
 * launching intent. Any missing extra leaves the matching field null.
 */
package com.fz.module.maincourse.videoQuestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoQuestionActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch handles injection, none of the fields are set here.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12445, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VideoQuestionActivity, or this cast throws.
    VideoQuestionActivity substitute = (VideoQuestionActivity)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.lessonId = substitute.getIntent().getStringExtra("lessonId");
    substitute.mainCourseId = substitute.getIntent().getStringExtra("mainCourseId");
    substitute.unitId = substitute.getIntent().getStringExtra("unitId");
  }
}
