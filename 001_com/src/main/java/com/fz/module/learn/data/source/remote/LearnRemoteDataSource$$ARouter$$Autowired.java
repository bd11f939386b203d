/*
 * Fills the NetService field of a LearnRemoteDataSource from the "/serviceNet/net" route through
 * ARouter; the target must be a LearnRemoteDataSource, or the cast throws ClassCastException.
 */
package com.fz.module.learn.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnRemoteDataSource$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When changeQuickRedirect is set and accepts this call, the whole injection is skipped and
    // mNetService keeps its old value.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 6731, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnRemoteDataSource substitute = (LearnRemoteDataSource)target;
    substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
  }
}
