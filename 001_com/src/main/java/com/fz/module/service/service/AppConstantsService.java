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

    /**
     * Speech-grading engine account (GradeConfig app id, app key, secret key).
     */
    String getGradeAppId();

    String getGradeAppKey();

    String getGradeSecretKey();

    /**
     * Directory for second-study course files, ending with a separator.
     */
    String getSecondStudyDir();

    /**
     * App storage folder, e.g. for downloaded lesson pictures.
     */
    String getStorageDir();
}
