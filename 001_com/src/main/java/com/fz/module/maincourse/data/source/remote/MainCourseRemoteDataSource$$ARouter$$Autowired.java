/*
 * Fills the network service field of a MainCourseRemoteDataSource through ARouter: inject casts
 * the target and sets its mNetService to the service registered at the "/serviceNet/net" path. The
 * data source's constructor depends on this field before it builds its api.
 */
package com.fz.module.maincourse.data.source.remote;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseRemoteDataSource$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If a Robust patch covers inject, the patch replaces the whole injection and the field is
        // left to it.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11379, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainCourseRemoteDataSource substitute = (MainCourseRemoteDataSource)target;
        substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
    }
}
