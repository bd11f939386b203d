/*
 * Body of Api's WeChat user info call: nickname, avatar URL, sex.
 */
package com.fz.lib.loginshare.login;

/**
 * WeChat's user profile.
 */
public class WechatUserInfo {
    public String nickname;
    public String headimgurl;
    public int sex;
}
