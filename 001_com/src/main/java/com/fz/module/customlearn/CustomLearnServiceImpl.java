/*
 * Entry service for the custom-learn module, registered with ARouter. init injects dependencies,
 * shows a toast for missing required services, and prepares the module directory and local
 * storage. setEnabled flips the shared CustomLearnConfig flag, and refreshData opens the learn
 * home screen.
 */
package com.fz.module.customlearn;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.data.source.local.CustomLearnSp;
import com.fz.module.customlearn.service.CustomLearnService;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;

@Route(path = "/serviceCustomLearn/CustomLearn")
public class CustomLearnServiceImpl implements CustomLearnService {
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Builds one message that lists each absent service path followed by "+"; with only user and
     * net missing it reads "/serviceUser/user+/serviceNet/net+".
     */
    private void checkServices(Context context) {
        StringBuilder msg = new StringBuilder();
        if (mUserService == null) {
            msg = msg.append("/serviceUser/user").append("+");
        }

        // 必须的路由
        if (Router.getInstance().navigateByPath("/serviceNet/net") == null) {
            msg = msg.append("/serviceNet/net").append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceTrack/track") == null) {
            msg = msg.append("/serviceTrack/track").append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceHttpCache/httpCache") == null) {
            msg.append("/serviceHttpCache/httpCache").append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceConstants/constants") == null) {
            msg.append("/serviceConstants/constants").append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceDub/dub") == null) {
            msg.append("/serviceDub/dub").append("+");
        }
        // Shows the toast only when at least one service is absent.
        if (msg.length() > 0) {
            ToastUtils.show("未实现服务：" + msg.toString());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Writes the static flag, so the setting is shared across the whole process.
        CustomLearnConfig.enabled = enabled;
    }

    @Override
    public void init(Context context) {
        FZLogger.d("--------- CustomLearnService init ---------");
        // Must come before checkServices, which reports the user service as missing while
        // mUserService is still null.
        Router.getInstance().inject(this);
        checkServices(context);

        FZUtils.isDirectory(CustomLearnUtils.getCustomLearnDir(context));
        CustomLearnSp.getInstance().init(context);
    }

    @Override
    public void refreshData() {
        // Refreshing just reopens the learn home screen; no data is reloaded here.
        CustomLearnRouter.openLearnHome();
    }

}
