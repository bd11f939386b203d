/*
 * ARouter injector for FeedbackRecordView: inject casts the target and fills its package-visible
 * mTrackService from the "/serviceTrack/track" route, so the field stays null until inject has
 * run.
 */
package refactor.common.baseUi.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;

public class FeedbackRecordView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // FeedbackRecordView.
    FeedbackRecordView substitute = (FeedbackRecordView)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
