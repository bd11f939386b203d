package com.fz.lib.loginshare.api;

import com.fz.lib.loginshare.login.WechatAuthInfo;
import com.fz.lib.loginshare.login.WechatUserInfo;
import com.fz.lib.loginshare.login.WeiboLogin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The platforms' web APIs that sign-in calls after the SDK has authorised the user.
 */
public interface Api {
    @GET
    Call<WechatAuthInfo> getWechatAuthInfo(@Url String url);

    @GET
    Call<WechatUserInfo> getWechatUserInfo(@Url String url);

    @GET
    Call<WeiboLogin.WeiboUserInfo> getWeiboUserInfo(@Url String url);
}
