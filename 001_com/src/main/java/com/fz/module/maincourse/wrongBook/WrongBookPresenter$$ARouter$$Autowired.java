/*
 * Injector that sets WrongBookPresenter's mTrackService by navigating the router to the
 * /serviceTrack/track path and casting the result to TrackService. It runs when inject is called
 * with a presenter.
 */
package com.fz.module.maincourse.wrongBook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class WrongBookPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WrongBookPresenter substitute = (WrongBookPresenter)target;
    // If the route yields an object that is not a TrackService, the cast throws. A null result is
    // stored as is.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
