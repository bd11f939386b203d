/*
 * Fills the two @Autowired service fields of UnitPracticeFragment by looking them up through
 * ARouter. inject casts the target to the fragment and resolves each route path to an object, then
 * stores it in the field with the same route name. The Robust PatchProxy check runs first and
 * returns early when an installed patch reports that it handled the call.
 */
package com.fz.module.syncpractice.unitPractice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitPracticeFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14989, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnitPracticeFragment substitute = (UnitPracticeFragment) target;
    // These route strings must match the names in the fragment's @Autowired annotations, because
    // the lookup here is by path string alone.
    substitute.mDependence = (SyncPracticeDependence)ARouter.getInstance().build("/dependenceSyncPractice/syncPractice").navigation();
    substitute.mTrackService = (TrackService)ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
