/*
 * Injects route-provided fields into a DubCompleteFragment: inject looks up the dubbing service
 * registered under "/serviceDub/dub" through ARouter and stores it in the fragment's mDubService
 * field.
 */
package refactor.business.dub.complete;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubCompleteFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the Robust PatchProxy redirect reports the call as supported, the redirected
        // handler has taken the call, the body is skipped and no field is set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 30356, new Class[]{Object.class}, Void.TYPE).isSupported)
            return;

        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a DubCompleteFragment; any other object makes this cast throw
        // ClassCastException.
        DubCompleteFragment substitute = (DubCompleteFragment) target;
        substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
    }
}
