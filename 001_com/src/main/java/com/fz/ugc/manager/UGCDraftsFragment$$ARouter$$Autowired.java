/*
 * Fills the @Autowired field of a UGCDraftsFragment: inject casts the target and sets
 * mUGCDependence to what ARouter resolves at "/dependenceUgc/Ugc", cast to UGCDependence.
 */
package com.fz.ugc.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.ugc.ependenced.UGCDependence;

public class UGCDraftsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UGCDraftsFragment substitute = (UGCDraftsFragment)target;
    substitute.mUGCDependence = (UGCDependence)ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
  }
}
