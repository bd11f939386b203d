/*
 * Gates ARouter navigation on login. After init has filled mUserService through Router.inject,
 * process lets a route whose postcard extra is exactly 1 continue only for a logged-in user.
 * Otherwise it posts Router.openLogin(true) to the main thread and interrupts the navigation.
 * Routes with any other extra pass straight through. Each path calls exactly one of onContinue or
 * onInterrupt.
 */
package com.fz.module.service.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fz.module.service.service.UserService;
import com.fz.module.service.utils.MainLooper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 登录拦截
 */
@Interceptor(priority = 8)
public class LoginInterceptor implements IInterceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14179, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before process, because process dereferences mUserService, which the generated
        // LoginInterceptor$$ARouter$$Autowired fills.
        Router.getInstance().inject(this);
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (PatchProxy.proxy(new Object[]{postcard, callback}, this, changeQuickRedirect, false, 14178, new Class[]{Postcard.class, InterceptorCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is an equality test, not a bit test, so extras of 0, 2 or 3 all skip the login
        // check.
        if (postcard.getExtra() == 1) {
            //目标页面需要登录
            //校验登录状态
            if (mUserService.isLogin()) {
                callback.onContinue(postcard);
            } else {
                //未登录, 跳转到登录
                MainLooper.runOnMainThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14181, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Router.getInstance().openLogin(true);
                    }
                });
                // Passing a null exception cancels the navigation without giving an error cause.
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
