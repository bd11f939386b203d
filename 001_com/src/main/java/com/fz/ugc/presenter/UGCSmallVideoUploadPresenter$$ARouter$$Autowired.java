/*
 * Fills the presenter's mUGCDependence field through the router: inject looks up the serialization
 * service, casts the target, then navigates the "/dependenceUgc/Ugc" route.
 */
package com.fz.ugc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.ugc.ependenced.UGCDependence;

public class UGCSmallVideoUploadPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    UGCSmallVideoUploadPresenter substitute = (UGCSmallVideoUploadPresenter)target;
    substitute.mUGCDependence = (com.fz.ugc.ependenced.UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
  }
}
