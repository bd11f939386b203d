/*
 * Routes a login request to a platform-specific ILogin chosen by an integer type and keeps that
 * delegate so later activity results and detach reach it. init must run first to store the
 * LoginConfig handed to every delegate; login without a type is rejected.
 */
package com.fz.lib.loginshare.login;

import android.content.Context;
import android.content.Intent;

public class LoginProxy implements ILogin{
    private static LoginProxy instance;
    private ILogin loginDelegate;
    private LoginConfig config;
    private LoginProxy(){}

    public static LoginProxy getInstance(){
        if (instance == null){
            instance = new LoginProxy();
        }
        return instance;
    }

    public LoginConfig getConfig() {
        return config;
    }

    /**
     * Detaches any previous delegate, then maps 1 to QQ, 2 to WeChat, 3 to Weibo and 4 to BBK; any
     * other value, such as 0, throws IllegalArgumentException before anything is initialised.
     */
    public void loginByType(Context context, int type , LoginCallback callback){
        if (loginDelegate != null){
            loginDelegate.detach();
        }
        loginDelegate = null;
        switch (type){
            case 1:
                loginDelegate = new QQLogin();
                break;
            case 2:
                loginDelegate = new WechatLogin();
                break;
            case 3:
                loginDelegate = new WeiboLogin();
                break;
            case 4:
                loginDelegate = new BBKLogin();
            default:break;
        }
        if (loginDelegate == null){
            throw new IllegalArgumentException("invalid type");
        }
        // config is null here if init was never called, and the QQ and WeChat delegates read
        // fields from it, so they would throw.
        loginDelegate.init(context, config);
        loginDelegate.login(callback);
    }

    @Override
    public void init(Context context, LoginConfig config) {
        this.config = config;
    }

    @Override
    public void login(LoginCallback callback) {
        throw new IllegalArgumentException("user login with type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginDelegate != null){
            loginDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void detach() {
        if (loginDelegate != null){
            loginDelegate.detach();
        }
        loginDelegate = null;
    }

}
