/*
 * Fills a MatchOriginalVideoActivity through ARouter with three services looked up by route path
 * and three String launch parameters from its Intent. It has to run before the activity creates
 * its fragment or presenter, which read these fields.
 */
package com.fz.module.dub.originalVideo.single.match;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MatchOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A call redirected through changeQuickRedirect skips all injection.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5345, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatchOriginalVideoActivity substitute = (MatchOriginalVideoActivity)target;
    // Each service is fetched by the same path named in the activity's @Autowired annotation and
    // cast to its interface.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();

    // Each extra is read under the field's own name, and an absent one leaves the field null.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.matchId = substitute.getIntent().getStringExtra("matchId");
    substitute.matchSelfGroupId = substitute.getIntent().getStringExtra("matchSelfGroupId");
  }
}
