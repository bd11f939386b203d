/*
 * Fills a CooperationShowListFragment's mTrackService by navigating to the "/serviceTrack/track"
 * route. The fragment asks for injection in onCreate, so the field is null before that.
 */
package refactor.business.main.home.cooperation.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class CooperationShowListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CooperationShowListFragment, or this cast throws ClassCastException.
    CooperationShowListFragment substitute = (CooperationShowListFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
