/*
 * Declares the logged-in user's account queries as an ARouter provider interface, so other modules
 * can read identity, VIP status, balances and profile fields without depending on the implementing
 * module.
 */
package com.fz.module.service.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UserService extends IProvider {

    boolean checkLogin(Context context);

    boolean isLogin();

    String getUid();

    /**
     * Token for uploading the user's files (e.g. voice comments).
     */
    String getUploadToken();

    String getPhone();

    String getName();

    String getNickName();

    String getHead();

    boolean isVip();

    boolean isGeneralVip();

    boolean isSVip();

    long getVipExpireTime();

    long getScore();

    long getCoins();

    long getBalance();

    String getAvatarFrame();

    /**
     * Only mutator in the interface; every other member is a query.
     */
    void setToken(String token);

    boolean isBound();

    String getSignature();

    boolean isVerified();
}
