/*
 * Fills the dependency field of a CourseInfoVH passed to inject: it casts the target and assigns
 * mDubDependence from a router navigation to the "/dependenceDub/Dub" path. When the PatchProxy
 * redirect reports the call as supported, inject returns before touching the target.
 */
package com.fz.module.dub.originalVideo.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseInfoVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5483, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CourseInfoVH substitute = (CourseInfoVH) target;
        // The cast target must be a CourseInfoVH; its package-private field is reachable because
        // both classes share a package.
        substitute.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    }
}
