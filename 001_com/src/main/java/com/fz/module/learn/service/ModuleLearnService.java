package com.fz.module.learn.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider for this module; other modules reach it through the router and report login
 * state to it.
 */
public interface ModuleLearnService extends IProvider {
    void setLoggedIn(boolean loggedIn);
    void init2();
    void onLoginSuccess();
}
