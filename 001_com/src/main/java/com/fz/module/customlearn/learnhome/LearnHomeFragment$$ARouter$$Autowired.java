/*
 * Fills the @Autowired service fields of a LearnHomeFragment. The inject method casts its target
 * to LearnHomeFragment and sets mCompatService and mDubService to whatever ARouter returns for the
 * path named in each field's annotation.
 */
package com.fz.module.customlearn.learnhome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.service.CompatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnHomeFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a patch set in changeQuickRedirect handles this call, PatchProxy reports it as
        // supported, and the default injection below is skipped.
        if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3323, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LearnHomeFragment substitute = (LearnHomeFragment)target;
        substitute.mCompatService = (CompatService) ARouter.getInstance().build("/serviceCompat/compat").navigation();
        substitute.mDubService = (DubService) ARouter.getInstance().build("/serviceDub/dub").navigation();
    }
}
