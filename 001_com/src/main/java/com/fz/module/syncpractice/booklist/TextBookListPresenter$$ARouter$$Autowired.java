/*
 * Fills TextBookListPresenter's @Autowired user and track services from the ARouter paths named in
 * its annotations. The presenter's constructor calls inject first, so both are set before it loads
 * albums or tracks exposure.
 */
package com.fz.module.syncpractice.booklist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class TextBookListPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
@Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The fields are assigned directly, so they must stay non-private in the presenter.
    TextBookListPresenter substitute = (TextBookListPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
