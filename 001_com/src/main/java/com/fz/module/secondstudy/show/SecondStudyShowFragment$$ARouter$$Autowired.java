/*
 * Fills the service fields of SecondStudyShowFragment through ARouter. inject casts the target to
 * that fragment, then looks up the "/serviceUser/user" and "/serviceTrack/track" routes and
 * assigns the results to its user and track service fields. These are the same paths named in the
 * fragment's @Autowired annotations, so the fields must be filled this way before the fragment
 * uses them.
 */
package com.fz.module.secondstudy.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShowFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If PatchProxy reports this call as supported, inject returns at once and sets no fields.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14128, new Class[]{Object.class}, void.class).isSupported)
      return;

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondStudyShowFragment substitute = (SecondStudyShowFragment)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
