/*
 * ARouter injector for EvaluationRemoteDataSource. inject receives the instance, looks up the
 * NetService registered at the /serviceNet/net route and writes it into the instance's mNetService
 * field.
 */
package com.fz.module.evaluation.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EvaluationRemoteDataSource$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // If a patch handles the call, nothing is injected here.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6164, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an EvaluationRemoteDataSource, or the cast throws ClassCastException. The
    // field is written directly, which works because it is package-private and this class shares
    // its package.
    EvaluationRemoteDataSource substitute = (EvaluationRemoteDataSource)target;
    substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
  }
}
