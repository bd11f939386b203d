/*
 * An ARouter injector for TrackHelper. inject casts the target to TrackHelper, which throws if it
 * is anything else, and fills mTrackService by navigating to the "/serviceTrack/track" route.
 */
package refactor.business.dub.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class TrackHelper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched and stored, but nothing in inject reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrackHelper substitute = (TrackHelper)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
