/*
 * Fills the routed service fields of a TextBookMainFragment when ARouter injection runs on it.
 * inject looks up the serialization service, then resolves the dependence and track services by
 * their route paths and assigns them straight into the fragment's package-visible fields.
 */
package com.fz.module.syncpractice.bookMain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextBookMainFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // The body runs only when the Robust patch proxy reports the call as not taken over; otherwise
    // no field is assigned here.
    if(!(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,14387, new Class[]{Object.class},Void.TYPE).isSupported)) {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      // target must be a TextBookMainFragment, or this cast throws ClassCastException.
      TextBookMainFragment substitute = (TextBookMainFragment)target;
      substitute.mDependence = (SyncPracticeDependence) ARouter.getInstance().build("/dependenceSyncPractice/syncPractice").navigation();
      substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    }
  }
}
