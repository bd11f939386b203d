/*
 * Fills the router-annotated CompatService field of a VipGradeCenterVH when ARouter injection runs
 * for it, looking the service up by its "/serviceCompat/compat" path. A Robust hot patch can take
 * over the call before any field is touched.
 */
package com.fz.module.viparea.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipGradeCenterVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When an installed Robust patch reports it supports this call, the patch's result stands
        // and nothing is injected here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect2, false, 16656, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if the target is any other type.
        VipGradeCenterVH substitute = (VipGradeCenterVH)target;
        substitute.mCompatService = (com.fz.module.service.service.CompatService)ARouter.getInstance().build("/serviceCompat/compat").navigation();
    }
}
