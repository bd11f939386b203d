/*
 * Fills the @Autowired field of a PackageListFragment when ARouter's inject runs on it. It looks
 * up and keeps the serialization service, then resolves "/dependenceVipArea/vipArea" to a
 * VipAreaDependence and stores it in mDependence, which the fragment's item clicks use to open the
 * pay dialog.
 */
package com.fz.module.viparea.ui.packageList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.viparea.VipAreaDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PackageListFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16471, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PackageListFragment, or this cast throws ClassCastException.
        PackageListFragment substitute = (PackageListFragment) target;
        substitute.mDependence = (VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation();
    }
}
