/*
 * Implements the learn module's service, registered with ARouter at /serviceLearn/learn. init
 * logs, checks through the Router that the services this module depends on resolve, then
 * initializes LearnSharedPreferences with the context. setLoggedIn stores login state in
 * LearnConfig. Refresh and login-success calls become EventBus events.
 */
package com.fz.module.learn;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.learn.common.event.EventLoginSuccess;
import com.fz.module.learn.common.event.EventRefreshLearnHomeData;
import com.fz.module.learn.data.source.local.LearnSharedPreferences;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/serviceLearn/learn")
public class LearnServiceImpl implements ModuleLearnService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // This is the only method here without the PatchProxy check. It writes the login state
        // straight into the static LearnConfig.enabled flag.
        LearnConfig.enabled = loggedIn;
    }

    @Override
    public void refreshLearnHomeData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6632, new Class[0], Void.TYPE).isSupported) return;

        // A plain, non-sticky post, so only subscribers registered at the moment of the call
        // receive it.
        EventBus.getDefault().post(new EventRefreshLearnHomeData());
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6630, new Class[]{Context.class}, Void.TYPE).isSupported) return;

        FZLogger.log("LearnServiceImpl", "-------init--------");
        // The check only shows a toast and never stops init, so preferences are initialized either
        // way.
        checkUnimplementedServices(context);
        LearnSharedPreferences.getInstance().init(context);
    }

    private void checkUnimplementedServices(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6634, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;

        // Each unresolved path is appended followed by '+'. For example, missing net and user give
        // /serviceNet/net+/serviceUser/user+, with a trailing plus.
        StringBuilder sb = new StringBuilder();
        // A null result from navigateByPath counts as no implementation registered at that path.
        if (Router.getInstance().navigateByPath("/serviceConstants/constants") == null) {
            sb.append("/serviceConstants/constants");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceNet/net") == null) {
            sb.append("/serviceNet/net");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceTrack/track") == null) {
            sb.append("/serviceTrack/track");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceHttpCache/httpCache") == null) {
            sb.append("/serviceHttpCache/httpCache");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceUser/user") == null) {
            sb.append("/serviceUser/user");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceAdJump/adJump") == null) {
            sb.append("/serviceAdJump/adJump");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceCompat/compat") == null) {
            sb.append("/serviceCompat/compat");
            sb.append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse") == null) {
            sb.append("/serviceMainCourse/mainCourse");
            sb.append("+");
        }
        // An empty builder means all eight paths resolved, so no toast is shown.
        if (sb.length() > 0) {
            Toast.makeText(context, "未实现服务：" + sb.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6633, new Class[0], Void.TYPE).isSupported)
            return;

        // Also non-sticky: subscribers that register after login success miss this event.
        EventBus.getDefault().post(new EventLoginSuccess());
    }
}
