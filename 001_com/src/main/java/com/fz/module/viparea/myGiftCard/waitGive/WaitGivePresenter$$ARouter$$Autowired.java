/*
 * Gives a WaitGivePresenter its user service. inject casts the target to WaitGivePresenter and
 * sets its mUserService field to the object ARouter returns for the "/serviceUser/user" path. The
 * presenter's constructor calls Router's inject on itself.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitGivePresenter$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If PatchProxy reports the call as supported, the redirected body has already run, so the
        // lookup below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15878,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WaitGivePresenter substitute = (WaitGivePresenter) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
