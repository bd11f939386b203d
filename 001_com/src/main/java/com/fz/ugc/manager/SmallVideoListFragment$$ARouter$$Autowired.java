/*
 * Fills the three service fields of a SmallVideoListFragment by looking each one up in ARouter
 * under its path, which matches the name in that field's @Autowired annotation.
 */
package com.fz.ugc.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.ugc.ependenced.UGCDependence;

public class SmallVideoListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means this injector works only for SmallVideoListFragment; any other target throws
    // ClassCastException.
    SmallVideoListFragment substitute = (SmallVideoListFragment)target;
    substitute.mDubService = (com.fz.module.dub.service.DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
    substitute.mMiniVideoService = (com.fz.module.minivideo.service.MiniVideoService) ARouter.getInstance().build("/serviceMiniVideo/minivideo").navigation();
    substitute.mUGCDependence = (com.fz.ugc.ependenced.UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
  }
}
