/*
 * Fills MiniVideoRemoteDataSource's injectable field through ARouter: inject fetches the
 * SerializationService, casts the target, and sets mNetService to the object routed at
 * /serviceNet/net.
 */
package com.fz.module.minivideo.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniVideoRemoteDataSource$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports isSupported, the method returns at once and injects nothing.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12960, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MiniVideoRemoteDataSource dataSource = null;
        Object obj = ((MiniVideoRemoteDataSource) target);
        if (obj instanceof MiniVideoRemoteDataSource) {
            dataSource = (MiniVideoRemoteDataSource) obj;
        }
        // mNetService is package-private, so this same-package injector can assign it directly.
        dataSource.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
    }
}
