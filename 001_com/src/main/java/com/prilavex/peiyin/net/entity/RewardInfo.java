/*
 * Serializable holder for a reward entry's uid, avatar and nickname strings, with a readable
 * toString.
 */
package com.prilavex.peiyin.net.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 打赏信息实体
 */
public class RewardInfo implements FZBean, Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String uid;
    public String avatar;
    public String nickname;

    /**
     * Unless a patch answers, builds text such as RewardInfo{uid='7', avatar='a.png',
     * nickname='x'}, with each value quoted; a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25833, new Class[0], String.class);
        if (!result.isSupported) {
            return "RewardInfo{uid=\'" + this.uid + '\'' + ", avatar=\'" + this.avatar + '\'' + ", nickname=\'" + this.nickname + '\'' + '}';
        } else {
            return (String) result.result;
        }
    }
}
