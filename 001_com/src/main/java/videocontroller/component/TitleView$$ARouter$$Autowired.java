/*
 * Injects three routed services, looked up by path through ARouter, into a TitleView's
 * package-private fields. It also stores the serialization service in its own field. TitleView
 * triggers it by calling ARouter's inject from its constructor. The target must be a TitleView, or
 * the cast throws.
 */
package videocontroller.component;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

/**由arouter-compiler生成*/

public class TitleView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      TitleView substitute = (TitleView)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
