/*
 * Fills WordBookRemoteDataSource's mNetService through ARouter's ISyringe contract. inject first
 * looks up a SerializationService into its own field, then resolves the "/serviceNet/net" route to
 * a NetService and assigns it to the target.
 */
package com.fz.module.wordbook.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordBookRemoteDataSource$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 17388, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target that is not a WordBookRemoteDataSource throws ClassCastException here, before
        // mNetService is set.
        WordBookRemoteDataSource substitute = (WordBookRemoteDataSource) target;
        substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
    }
}
