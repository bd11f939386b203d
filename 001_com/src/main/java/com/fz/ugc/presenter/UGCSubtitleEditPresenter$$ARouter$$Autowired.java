/*
 * Fills the presenter's dependency when ARouter injects it: inject looks up a
 * SerializationService, casts the target to UGCSubtitleEditPresenter, and sets mUGCDependence from
 * the "/dependenceUgc/Ugc" route, which matches that field's @Autowired name.
 */
package com.fz.ugc.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.ugc.ependenced.UGCDependence;

public class UGCSubtitleEditPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UGCSubtitleEditPresenter substitute = (UGCSubtitleEditPresenter)target;
    substitute.mUGCDependence = (UGCDependence) ARouter.getInstance().build("/dependenceUgc/Ugc").navigation();
  }
}
