/*
 * Performs field injection for LoginInterceptor. Router.inject, called from LoginInterceptor.init,
 * goes through ARouter.inject, which passes the interceptor to inject. inject fetches the
 * SerializationService and then fills mUserService with the provider registered at
 * /serviceUser/user. The target must be a LoginInterceptor, or the cast throws ClassCastException.
 */
package com.fz.module.service.router;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginInterceptor$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14180, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginInterceptor substitute = (LoginInterceptor) target;
        substitute.mUserService = (UserService) ARouter.getInstance().build("/serviceUser/user").navigation();
    }
}
