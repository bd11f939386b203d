/*
 * Injects the fragment's autowired field: inject looks up a SerializationService into its own
 * field, then casts the target to PlanCollectDubListFragment and sets its mTrackService to
 * whatever ARouter navigation returns for the "/serviceTrack/track" route.
 */
package refactor.business.plan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlanCollectDubListFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as supported, the method returns before any lookup,
    // which leaves the fragment's field unset.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 43101, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlanCollectDubListFragment substitute = (PlanCollectDubListFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();

  }
}
