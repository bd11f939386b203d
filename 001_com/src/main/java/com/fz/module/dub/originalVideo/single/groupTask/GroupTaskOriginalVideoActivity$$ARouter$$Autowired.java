/*
 * Fills a GroupTaskOriginalVideoActivity through ARouter: it looks up three services by route path
 * and copies five launch parameters from the activity's Intent into the annotated fields. It must
 * run before the activity builds its fragment or presenter, since both read these fields.
 */
package com.fz.module.dub.originalVideo.single.groupTask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTaskOriginalVideoActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When changeQuickRedirect redirects this method, PatchProxy reports isSupported and nothing
    // is injected.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5337, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupTaskOriginalVideoActivity substitute = (GroupTaskOriginalVideoActivity)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();

    // String extras are read under the same names as the fields, and a missing extra leaves the
    // field null.
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.groupName = substitute.getIntent().getStringExtra("groupName");
    substitute.taskId = substitute.getIntent().getStringExtra("taskId");
    // The current field value is the default, so without a groupLevel extra the field keeps what
    // it had, which is 0 for a fresh activity.
    substitute.groupLevel = substitute.getIntent().getIntExtra("groupLevel", substitute.groupLevel);
  }
}
