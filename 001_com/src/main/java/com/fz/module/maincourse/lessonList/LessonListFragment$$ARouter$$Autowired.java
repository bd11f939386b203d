/*
 * Sets LessonListFragment's mTrackService from the router path /serviceTrack/track, after looking
 * up the SerializationService. The target must be a LessonListFragment. When the patch proxy
 * reports the call as supported, inject returns without setting anything.
 */
package com.fz.module.maincourse.lessonList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void inject(Object target) {
    if(PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,11521,new Class[]{Object.class},Void.TYPE).isSupported) return ;

    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessonListFragment substitute = (LessonListFragment)target;
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
  }
}
