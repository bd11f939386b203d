/*
 * Checks the interceptor table generated for the module service, where LoginInterceptor must sit
 * under key 8, then runs the interceptor directly on a postcard for path /a/b. A guest on a route
 * with extra 1 must be interrupted exactly once with no exception. A logged-in user, or a guest on
 * a route with extra 0, must continue with the same path.
 */
package com.fz.module.service.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$moduleservice;
import com.fz.module.service.service.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Login-only routes (extra 1) are checked by the registered LoginInterceptor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginInterceptorTest {

    @Test
    public void loginOnlyRoutesStopForGuestsAndPassForUsers() {
        Map<Integer, Class<? extends IInterceptor>> registered = new HashMap<>();
        new ARouter$$Interceptors$$moduleservice().loadInto(registered);
        assertSame(LoginInterceptor.class, registered.get(8));
        // ARouter is initialised with the Robolectric application before any interceptor runs.
        ARouter.init((Application) RuntimeEnvironment.getApplication());

        List<String> guest = process(false, 1);
        // Exactly one entry shows that the interrupt is not also followed by a continue.
        assertEquals(1, guest.size());
        assertEquals("interrupt", guest.get(0));

        assertEquals("continue /a/b", process(true, 1).get(0));
        assertEquals("continue /a/b", process(false, 0).get(0));
    }

    private static List<String> process(boolean loggedIn, int extra) {
        LoginInterceptor interceptor = new LoginInterceptor();
        // A dynamic proxy implements the user service: isLogin answers loggedIn, and every other
        // method answers null.
        interceptor.mUserService = (UserService) Proxy.newProxyInstance(UserService.class.getClassLoader(),
                new Class<?>[]{UserService.class},
                (proxy, method, args) -> "isLogin".equals(method.getName()) ? loggedIn : null);
        Postcard postcard = new Postcard("/a/b", "a");
        postcard.setExtra(extra);
        // Callbacks are recorded in order; returning the list right away assumes the interceptor
        // calls back before process returns.
        List<String> outcome = new ArrayList<>();
        interceptor.process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                outcome.add("continue " + p.getPath());
            }

            @Override
            public void onInterrupt(Throwable exception) {
                assertNull(exception);
                outcome.add("interrupt");
            }
        });
        return outcome;
    }
}
