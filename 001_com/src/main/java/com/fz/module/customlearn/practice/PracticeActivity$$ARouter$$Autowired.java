/*
 * Fills PracticeActivity's fields from its launch Intent and from the router. Each String extra is
 * read straight from the Intent. Each boolean or int extra falls back to the field's current value
 * when it is missing, so field initializers act as defaults.
 */
package com.fz.module.customlearn.practice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.customlearn.CustomLearnDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PracticeActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the PatchProxy redirect reports the call as supported, the redirected code handles it
    // and the injection below is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3461, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeActivity substitute = (PracticeActivity)target;
    // The dependence object is looked up by route path rather than read from the Intent.
    substitute.mCustomLearnDependence = (CustomLearnDependence) ARouter.getInstance().build("/dependenceCustomLearn/customLearn").navigation();
    substitute.routeId = substitute.getIntent().getStringExtra("routeId");
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    // A missing extra keeps the existing value of isReview rather than forcing false. The three
    // extras after it follow the same rule.
    substitute.isReview = substitute.getIntent().getBooleanExtra("isReview", substitute.isReview);
    substitute.reviewIndex = substitute.getIntent().getIntExtra("reviewIndex", substitute.reviewIndex);
    substitute.reviewCount = substitute.getIntent().getIntExtra("reviewCount", substitute.reviewCount);
    substitute.isDirectReview = substitute.getIntent().getBooleanExtra("isDirectReview", substitute.isDirectReview);
  }
}
