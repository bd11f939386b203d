/*
 * Fills the router-injected fields of EvaluationFinishFragment when inject is called on it. Unless
 * a Robust patch takes over, it first looks up the serialization service. It then resolves the
 * compat service by the route path named in the fragment's @Autowired annotation and stores it on
 * the fragment.
 */
package com.fz.module.evaluation.evaluationTime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EvaluationFinishFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6352, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationFinishFragment substitute = (EvaluationFinishFragment)target;
    substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
  }
}
