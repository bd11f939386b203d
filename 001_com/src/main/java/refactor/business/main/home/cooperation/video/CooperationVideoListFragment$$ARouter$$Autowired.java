/*
 * Fills the two service fields of CooperationVideoListFragment by asking the router for each one
 * under its path string. The fragment triggers it from onCreate through Router injection.
 */
package refactor.business.main.home.cooperation.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.service.TrackService;

public class CooperationVideoListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CooperationVideoListFragment, or this cast throws ClassCastException.
    CooperationVideoListFragment substitute = (CooperationVideoListFragment)target;
    // These path strings must match the names in the fragment's @Autowired annotations, or the
    // fields get another service or none.
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
  }
}
