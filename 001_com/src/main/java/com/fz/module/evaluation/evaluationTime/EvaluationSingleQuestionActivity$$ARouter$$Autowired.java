/*
 * Injects the four router services that EvaluationSingleQuestionActivity hands on to its view
 * model: the evaluation dependence, track, user and JSON services, each resolved by its route
 * path. The local serializationService field is looked up separately. The activity's
 * mSerializationService instead comes from whatever is registered at /serviceJson/json.
 */
package com.fz.module.evaluation.evaluationTime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EvaluationSingleQuestionActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6368, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationSingleQuestionActivity substitute = (EvaluationSingleQuestionActivity)target;
    substitute.mEvaluationDependence = (EvaluationDependence) ARouter.getInstance().build("/dependenceEvaluation/evaluation").navigation();
    substitute.mTrackService = (TrackService) ARouter.getInstance().build("/serviceTrack/track").navigation();
    substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    substitute.mSerializationService = (SerializationService) ARouter.getInstance().build("/serviceJson/json").navigation();
  }
}
