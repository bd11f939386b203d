/*
 * Fills the router-injected fields of an EvaluationActivity. It looks up four services through
 * ARouter by route path, then copies three launch values out of the activity's intent. Each path
 * matches the name on the matching @Autowired field, and each navigation() result is cast to that
 * field's type.
 */
package com.fz.module.evaluation.evaluationTime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

public class EvaluationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationActivity substitute = (EvaluationActivity)target;
    // Each lookup is built from the route path and then resolved, so the path strings must match
    // the routes the service providers register.
    substitute.mEvaluationDependence = (EvaluationDependence) ARouter.getInstance().build("/dependenceEvaluation/evaluation").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
    // The current field value is the default, so isContinue keeps false unless the launching
    // intent carries the extra.
    substitute.isContinue = substitute.getIntent().getBooleanExtra("isContinue", substitute.isContinue);
    // Intent string extras come back null when absent, which the activity checks with
    // isNullOrEmpty before using evaluationLevel.
    substitute.evaluationLevel = substitute.getIntent().getStringExtra("evaluationLevel");
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
