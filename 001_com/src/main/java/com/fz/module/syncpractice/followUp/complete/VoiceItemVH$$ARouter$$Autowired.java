/*
 * Fills the dependency field of a VoiceItemVH through ARouter: inject casts its argument to
 * VoiceItemVH and sets mDependence to whatever the route "/dependenceSyncPractice/syncPractice"
 * resolves to.
 */
package com.fz.module.syncpractice.followUp.complete;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoiceItemVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch handles this call, PatchProxy reports isSupported and the unpatched
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14807, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VoiceItemVH substitute = (VoiceItemVH)target;
        // The navigation result is cast to SyncPracticeDependence, so the route must resolve to an
        // implementation of that interface or the cast throws.
        substitute.mDependence = (SyncPracticeDependence) ARouter.getInstance().build("/dependenceSyncPractice/syncPractice").navigation();
    }
}
