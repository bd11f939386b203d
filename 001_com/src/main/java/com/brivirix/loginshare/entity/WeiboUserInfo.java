package com.brivirix.loginshare.entity;

/**
 * Weibo's users/show answer, the fields that are read ("m" for male).
 */
public class WeiboUserInfo {
    public String screen_name;
    public String profile_image_url;
    public String gender;
}
