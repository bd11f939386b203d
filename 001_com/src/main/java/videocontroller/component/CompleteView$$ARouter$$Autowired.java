/*
 * Fills a CompleteView's three service fields by looking each one up in ARouter by its route path.
 * CompleteView's constructors trigger it through ARouter's inject, so the fields are set before
 * any bind or click code reads them.
 */
package videocontroller.component;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class CompleteView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so injecting into anything other than a CompleteView
    // throws ClassCastException.
    CompleteView substitute = (CompleteView)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
  }
}
