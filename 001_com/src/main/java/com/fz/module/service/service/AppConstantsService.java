package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App常量Provider
 */
public interface AppConstantsService extends IProvider {

    String getApiHost();

    String getCdnHost();

    String getAppId();

    String getAppName();

    String getChannel();

    String getVersionName();

    String getSecretKey();

    String getBuildType();
}
