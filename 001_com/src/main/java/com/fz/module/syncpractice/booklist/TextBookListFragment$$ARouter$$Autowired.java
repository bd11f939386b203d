/*
 * Fills TextBookListFragment's @Autowired fields by asking ARouter for the providers registered at
 * the paths given in those annotations; the fragment calls inject on itself in onCreate.
 */
package com.fz.module.syncpractice.booklist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.service.SyncPracticeDependence;

public class TextBookListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
@Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a TextBookListFragment; any other object throws
    // ClassCastException.
    TextBookListFragment substitute = (TextBookListFragment)target;
    substitute.mDependence = (SyncPracticeDependence) ARouter.getInstance().build("/dependenceSyncPractice/syncPractice").navigation();
substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
