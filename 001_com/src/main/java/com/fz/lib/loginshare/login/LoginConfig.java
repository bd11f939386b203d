package com.fz.lib.loginshare.login;

/**
 * App ids and keys of the sign-in platforms; handed to each platform's init.
 */
public class LoginConfig {
    public String qqAppId;
    public String wechatAppId;
    public String wechatAppSecret;
    public String appKey;
    public String redirectUrl;
}
