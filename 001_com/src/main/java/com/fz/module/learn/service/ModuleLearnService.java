package com.fz.module.learn.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider for this module; other modules reach it through the router and report login
 * state to it.
 */
public interface ModuleLearnService extends IProvider {
    void setLoggedIn(boolean loggedIn);
    /**
     * Asks the learn home page to reload, e.g. after a purchase.
     */
    void refreshLearnHomeData();
    void onLoginSuccess();
}
