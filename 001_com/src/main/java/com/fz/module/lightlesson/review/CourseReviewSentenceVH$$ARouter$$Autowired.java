/*
 * Fills a CourseReviewSentenceVH's mTrackService by resolving it through ARouter by route path.
 */
package com.fz.module.lightlesson.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class CourseReviewSentenceVH$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseReviewSentenceVH substitute = (CourseReviewSentenceVH)target;
    // The path here matches the name in the holder's @Autowired annotation; the result is cast
    // straight to TrackService.
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
