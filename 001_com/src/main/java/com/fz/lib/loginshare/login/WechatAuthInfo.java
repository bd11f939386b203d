package com.fz.lib.loginshare.login;

/**
 * WeChat's answer to the access token request.
 */
public class WechatAuthInfo {
    public String access_token;
    public String openid;
}
