/*
 * Injects the services that LightLessonIntroducePresenter marks with @Autowired, looking each one
 * up through ARouter by its route path and writing it straight into the presenter's
 * package-private fields.
 */
package com.fz.module.lightlesson.introduce;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonIntroducePresenter$$ARouter$$Autowired implements ISyringe {
  /**
   * Robust's PatchProxy checks this hook at the top of inject; when it reports the call as
   * supported, inject returns at once and the target is left untouched.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  private SerializationService serializationService;

  @Override
  public void inject(Object target) {if(PatchProxy.proxy(new Object[]{target},this, changeQuickRedirect,false,9703,new Class[]{Object.class},Void.TYPE).isSupported){return;}
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LightLessonIntroducePresenter substitute = (LightLessonIntroducePresenter)target;
    substitute.mUserService = (UserService)ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
