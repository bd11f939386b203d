/*
 * Fills a UGCUploadPresenter's mUGCDependence field by resolving the "/dependenceUgc/Ugc" route
 * through ARouter and casting the result to UGCDependence.
 */
package com.fz.ugc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.ugc.ependenced.UGCDependence;

public class UGCUploadPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a UGCUploadPresenter; any other object throws ClassCastException
    // here.
    UGCUploadPresenter substitute = (UGCUploadPresenter)target;
    substitute.mUGCDependence = (UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
  }
}
