/*
 * Fills ShareTreasureBoxActivity's @Autowired field when the activity calls
 * ARouter.getInstance().inject(this). It looks up the track service by its route path and writes
 * it directly into the package-private mTrackService field.
 */
package refactor.business.sign.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareTreasureBoxActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45383, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target is the object passed to inject, which must be a ShareTreasureBoxActivity for this
    // cast to succeed.
    ShareTreasureBoxActivity substitute = (ShareTreasureBoxActivity)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
