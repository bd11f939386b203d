/*
 * Fills FZCollectionPraiseFragment's router-injected service fields. It looks each one up by its
 * route path through ARouter and assigns the result directly to the target's package-visible
 * fields. inject must run before the fragment uses mMiniVideoService or mTrackService.
 */
package refactor.business.me.collection.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.service.TrackService;

public class FZCollectionPraiseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only called with a FZCollectionPraiseFragment.
    FZCollectionPraiseFragment substitute = (FZCollectionPraiseFragment)target;
    substitute.mMiniVideoService = (MiniVideoService) ARouter.getInstance().build("/serviceMiniVideo/minivideo").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
