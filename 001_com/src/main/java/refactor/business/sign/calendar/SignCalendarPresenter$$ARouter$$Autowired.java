/*
 * Fills the two @Autowired service fields of SignCalendarPresenter when ARouter injects into it.
 * The presenter's constructor starts this by calling ARouter.getInstance().inject(this). It looks
 * up the serialization service, casts the target, and resolves the user and track services by
 * their route paths.
 */
package refactor.business.sign.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignCalendarPresenter$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If the redirect held in changeQuickRedirect reports the call as supported, injection is
    // skipped and both service fields stay unset.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 45449, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignCalendarPresenter substitute = (SignCalendarPresenter)target;
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
