package com.fz.lib.loginshare.login;

/**
 * What a platform sign-in returns. platform: 1 QQ, 2 WeChat, 3 Weibo; sex: 1 male, 2 female.
 */
public class LoginResult {
    public int platform;
    public String openId;
    public String unionId;
    public String accessToken;
    public String credential;
    public long expiresIn;
    public String extId;
    public String userInfoUrl;
    public String nickname;
    public String avatarUrl;
    public int sex;
}
