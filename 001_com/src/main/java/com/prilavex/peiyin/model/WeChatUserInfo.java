/*
 * Profile of a WeChat user, with public fields named after the keys of WeChat's user info
 * response; sex is kept as text, not as a number.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 微信用户信息
 */
public class WeChatUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    //用户的唯一标识
    public String openid;
    //用户昵称
    public String nickname;
    //用户性别，1为男性，2为女性
    public String sex;
    //用户个人资料填写的省份
    public String province;
    //普通用户个人资料填写的城市
    public String city;
    //国家，如中国为CN
    public String country;
    //用户头像
    public String headimgurl;
    //用户特权信息，json数组，如微信沃卡用户为（chinaunicom）
    public List<String> privilege;
    //用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的
    public String unionid;

    public List<String> PRIVILEGE1;
}
