package com.brivirix.loginshare.entity;

/**
 * The profile a third-party sign-in brings: nick name, avatar address, gender (1 male, 2 other).
 */
public class ThirdPartyUserInfo {
    public String nickName;
    public String avatar;
    public int gender;
}
