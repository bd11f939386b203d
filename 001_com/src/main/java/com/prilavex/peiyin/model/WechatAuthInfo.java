/*
 * Token data from WeChat authorization: access and refresh tokens, the token lifetime, user
 * identifiers and the granted scope, with fields named after the response keys.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 微信认证数据
 */
public class WechatAuthInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    //接口调用凭证
    public String access_token;

    //access_token接口调用凭证超时时间，单位（秒）
    public int expires_in;
    //用户刷新access_token
    public String refresh_token;
    //用户的唯一标识
    public String openid;
    //用户授权的作用域，使用逗号（,）分隔
    public String scope;
    //当且仅当该 微信开放平台帐号 下的应用，该字段才有
    public String unionid;
}
