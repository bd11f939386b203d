/*
 * Fills the mTrackService field of a FZDubFolderInfoActivity by resolving the
 * "/serviceTrack/track" route through ARouter and casting the result to TrackService.
 */
package refactor.business.me.collection.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZDubFolderInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FZDubFolderInfoActivity, or this cast throws ClassCastException.
    FZDubFolderInfoActivity substitute = (FZDubFolderInfoActivity)target;
    substitute.mTrackService = (com.fz.module.service.service.TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
