/*
 * Lazily created singleton holding the user, app constants, track and network services, which are
 * filled by route injection when the instance is first built. Callers reach them through the
 * getters or the public fields.
 */
package com.fz.module.viparea.provider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.NetService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 服务注册,通过这个类获取各个Service
 */
public class ServiceProvider {
    private static ServiceProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceUser/user")
    public UserService mUserService;
    @Autowired(name = "/serviceConstants/constants")
    public AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceTrack/track")
    public TrackService mTrackService;
    @Autowired(name = "/serviceNet/net")
    public NetService mNetService;

    private ServiceProvider() {
    }

    /**
     * The first call creates the instance and injects it before returning, so later calls get the
     * same object with its fields already set; a Robust patch that supports this call returns its
     * own result instead.
     */
    public static ServiceProvider getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16179, new Class[0],
                ServiceProvider.class);
        if (result.isSupported) {
            return (ServiceProvider) result.result;
        }
        if (instance == null) {
            instance = new ServiceProvider();
            Router.getInstance().inject(instance);
        }
        return instance;
    }

    /**
     * The app constants service has no getter and is read through its public field.
     */
    public NetService getNetService() {
        return mNetService;
    }

    public TrackService getTrackService() {
        return mTrackService;
    }

    public UserService getUserService() {
        return mUserService;
    }
}
