/*
 * Fills a LessonListPresenter's service fields through ARouter. inject first fetches the
 * serialization service, then sets mUserService and mTrackService by navigating to the same route
 * paths named in the presenter's @Autowired annotations. The target must be a LessonListPresenter,
 * or the cast throws.
 */
package com.fz.module.maincourse.lessonList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class LessonListPresenter$$ARouter$$Autowired
    implements ISyringe
{
  private SerializationService serializationService;

  @Override
  public void inject(Object target)
  {
    this.serializationService = ((SerializationService)ARouter.getInstance().navigation(SerializationService.class));
    LessonListPresenter lessonListPresenter = (LessonListPresenter)target;
      lessonListPresenter.mUserService = ((UserService)ARouter.getInstance().build("/serviceUser/user").navigation());
      lessonListPresenter.mTrackService = ((TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation());
  }
}
