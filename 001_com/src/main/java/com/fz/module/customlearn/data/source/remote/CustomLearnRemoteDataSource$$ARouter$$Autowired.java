/*
 * Fills the @Autowired field of a CustomLearnRemoteDataSource. inject casts its target to that
 * class and sets mNetService by navigating to the /serviceNet/net route. If the patch hook reports
 * the call as handled, nothing is assigned. A target of any other type fails the cast with
 * ClassCastException.
 */
package com.fz.module.customlearn.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomLearnRemoteDataSource$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2866, new Class[]{Object.class}, Void.TYPE).isSupported) {
            serializationService = ARouter.getInstance().navigation(SerializationService.class);
            CustomLearnRemoteDataSource substitute = (CustomLearnRemoteDataSource) target;
            substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
        }
    }
}
