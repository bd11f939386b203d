/*
 * Fills the calendar fragment's injected fields when ARouter injects it. It fetches the
 * serialization service, casts the target to SignCalendarFragment and sets its mTrackService from
 * the "/serviceTrack/track" route. Any other target type makes the cast throw ClassCastException.
 */
package refactor.business.sign.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignCalendarFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a loaded patch handles this call, isSupported is true and the normal injection is
    // skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45414, new Class[]{Object.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignCalendarFragment substitute = (SignCalendarFragment) target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
