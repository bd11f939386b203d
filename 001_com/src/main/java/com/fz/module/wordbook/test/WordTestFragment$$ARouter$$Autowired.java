/*
 * Injects WordTestFragment's dependencies: inject casts target to WordTestFragment and fills its
 * mUserService with the object ARouter builds for path "/serviceUser/user".
 * WordTestFragment.onCreate triggers it through Router, before anything reads mUserService.
 */
package com.fz.module.wordbook.test;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordTestFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If an installed Robust patch reports that it handled the call, injection is skipped and
        // the fragment's field keeps its previous value.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18059, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WordTestFragment substitute = (WordTestFragment) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
