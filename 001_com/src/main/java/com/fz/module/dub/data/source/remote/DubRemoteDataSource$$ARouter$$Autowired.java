/*
 * Fills the @Autowired field of DubRemoteDataSource. inject casts the target, resolves the
 * "/serviceNet/net" route through ARouter and assigns the NetService it gets to mNetService. A
 * Robust PatchProxy check runs first, and when a patch takes the call nothing is injected.
 */
package com.fz.module.dub.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DubRemoteDataSource$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,4244,new Class[]{Object.class},void.class);
    if(proxy.isSupported){
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a DubRemoteDataSource, before
    // mNetService is touched.
    DubRemoteDataSource substitute = (DubRemoteDataSource)target;
    substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
  }
}
