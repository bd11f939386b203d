/*
 * Fills the two @Autowired fields of a CommentFragment by looking each service up through ARouter
 * by its route path and casting the result to the field's type. The lookups run each time inject
 * is called with a fragment.
 */
package com.fz.module.dub.showDetail.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a hotfix patch answers this call through the patch proxy, the patched code has done
        // the work and this body is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5690, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentFragment t = (CommentFragment) target;
        // Each cast assumes the path is registered to a provider of that type; any other type
        // would throw ClassCastException here.
        t.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
        t.mDubDependence = (DubDependence) ARouter.getInstance().build("/dependenceDub/Dub").navigation();
    }
}
