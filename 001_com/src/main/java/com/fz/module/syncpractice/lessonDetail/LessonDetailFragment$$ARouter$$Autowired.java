/*
 * Fills the three service fields of a LessonDetailFragment by looking up each one through ARouter
 * by its route path. The paths are the same as the @Autowired names on those fields. The
 * fragment's onCreate calls ARouter inject, which leads here.
 */
package com.fz.module.syncpractice.lessonDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonDetailFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
     // When the patch proxy reports the call as supported, the redirect has handled it and no
     // field is assigned.
     if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14886, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
     }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a LessonDetailFragment.
    LessonDetailFragment substitute = (LessonDetailFragment)target;
    substitute.mDependence = (SyncPracticeDependence) ARouter.getInstance().build("/dependenceSyncPractice/syncPractice").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mSyncPracticeService = (SyncPracticeService) ARouter.getInstance().build("/serviceSyncPractice/syncPractice").navigation();
  }
}
