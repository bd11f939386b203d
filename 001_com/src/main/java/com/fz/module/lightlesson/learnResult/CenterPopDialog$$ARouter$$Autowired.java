/*
 * Fills the `@Autowired` user service of a CenterPopDialog by resolving the "/serviceUser/user"
 * route through ARouter. CenterPopDialog's constructor triggers this through ARouter's inject.
 */
package com.fz.module.lightlesson.learnResult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CenterPopDialog$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {


        // If a Robust patch is installed in changeQuickRedirect, PatchProxy runs it instead and
        // the injection below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9781,
                new Class[]{Object.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        serializationService = ARouter.getInstance().navigation
                (SerializationService.class);
        // The target must be a CenterPopDialog, otherwise this cast throws ClassCastException
        // before anything is set.
        CenterPopDialog substitute = (CenterPopDialog) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
