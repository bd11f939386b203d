/*
 * Looks up a TextBookMainPresenter's user and tracking services by building router navigations to
 * "/serviceUser/user" and "/serviceTrack/track". The presenter's constructor triggers this through
 * ARouter.getInstance().inject, so both services are set before loadAlbums or trackAlbumExposure
 * use them.
 */
package com.fz.module.syncpractice.bookMain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class TextBookMainPresenter$$ARouter$$Autowired implements ISyringe {
    
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
   
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TextBookMainPresenter substitute = (TextBookMainPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
