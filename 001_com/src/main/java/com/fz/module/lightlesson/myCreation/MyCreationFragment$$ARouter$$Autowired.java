/*
 * Supplies a MyCreationFragment's tracking service by navigating to the /serviceTrack/track route
 * and casting the result to TrackService. It is run from the fragment's onCreate through the
 * router's inject call.
 */
package com.fz.module.lightlesson.myCreation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCreationFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A supported PatchProxy result means the redirected implementation ran, so the service field
    // is left untouched.
    if ( PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 10525, new Class[]{Object.class}, Void.TYPE).isSupported ) {
        return;
    } else {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      MyCreationFragment substitute = (MyCreationFragment)target;
      // The cast requires the object behind this route to implement TrackService.
      substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
  }
}
