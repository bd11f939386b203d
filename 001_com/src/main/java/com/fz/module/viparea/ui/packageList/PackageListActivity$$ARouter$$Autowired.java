/*
 * Fills the @Autowired field of a PackageListActivity when ARouter's inject runs on it. It looks
 * up the serialization service and keeps it, then resolves the "/serviceNet/net" route to a
 * NetService and stores it in mNetService, which the activity's onCreate uses to build its
 * presenter.
 */
package com.fz.module.viparea.ui.packageList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PackageListActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16466, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PackageListActivity; any other object makes this cast throw
        // ClassCastException.
        PackageListActivity substitute = (PackageListActivity) target;
        substitute.mNetService = (NetService) ARouter.getInstance().build("/serviceNet/net").navigation();
    }
}
