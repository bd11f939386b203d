package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The host app's name and icon, for notifications the modules post.
 */
public interface AppService extends IProvider {

    String getAppName();

    int getAppIcon();
}
