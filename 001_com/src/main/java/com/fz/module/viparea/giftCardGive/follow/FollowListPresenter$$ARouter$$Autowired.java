/*
 * Fills the routed field of a FollowListPresenter. inject casts the target and looks up the user
 * service through ARouter by the same path that the presenter's @Autowired name gives, then stores
 * it in mUserService.
 */
package com.fz.module.viparea.giftCardGive.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FollowListPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void inject(Object target) {
            // When a patch supplies this method, the patch runs instead and the body here is
            // skipped.
            if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15781, new Class[]{Object.class}, Void.TYPE).isSupported) {return;}
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not a FollowListPresenter.
        FollowListPresenter substitute = (FollowListPresenter)target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
