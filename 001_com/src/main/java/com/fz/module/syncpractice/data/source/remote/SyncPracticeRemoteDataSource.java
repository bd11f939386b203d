/*
 * Holds one lazily created instance that looks up the app's network service through the router and
 * asks it for a SyncPracticeApi implementation, which callers reach with getInstance().getApi().
 */
package com.fz.module.syncpractice.data.source.remote;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;

/**
 * Server data, through the app's network service ("/serviceNet/net").
 */
public class SyncPracticeRemoteDataSource {
    private static SyncPracticeRemoteDataSource instance;

    private final SyncPracticeApi api;

    private SyncPracticeRemoteDataSource() {
        NetService netService = (NetService) Router.getInstance().navigateByPath("/serviceNet/net");
        api = netService.getService(SyncPracticeApi.class);
    }

    public static SyncPracticeRemoteDataSource getInstance() {
        // The first call builds the instance and later calls return it, so the router lookup and
        // API creation run once per process.
        if (instance == null) {
            instance = new SyncPracticeRemoteDataSource();
        }
        return instance;
    }

    public SyncPracticeApi getApi() {
        return api;
    }
}
