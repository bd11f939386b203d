/*
 * Serializable system message with server fields plus local send state, time display and upload
 * flags. It also acts as its own Comparator, ordering messages by getSendTime. getSendTime prefers
 * the local startime over create_time whenever startime is not zero. The public int and string
 * constants name type and state values for callers.
 */
package com.prilavex.peiyin.space.message.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Comparator;

import refactor.common.base.FZBean;

/**
 * 系统消息
 */
public class SystemMessage implements Serializable, Comparator<SystemMessage>, FZBean{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DATA_TYPE_TEXT = 0;
    public static final int DATA_TYPE_PIC = 1;
    public static final int DATA_TYPE_AUDIO = 2;
    public static final int DATA_TYPE_MORE = 3;

    public static final int STATE_NOMAL         = 0;
    public static final int STATE_SEDDING_OR_LOADING = 1;
    public static final int STATE_SEND_OR_LOAD_FAIL  = 2;

    public static final String TYPE_COOPERATION = "cooperate";
    public static final String TYPE_SHOW = "show";

    public int from_uid;
    public long create_time;
    public long id;
    public int msg_type;
    public String content;
    public String title;
    public String pic;
    public String type;
    public String desc;
    /**
     * Private, unlike the other server fields, and read only through getWebUrl.
     */
    private String url;
    public String avatar; // 头像
    public String nickname; // 昵称
    public String timelen;

    /**
     * 发送语音时间
     */
    public long startime = 0;

    /**
     * 本地字段，发送或加载状态
     */
    public int sendState;

    // 本地维护字段，判断是否显示时间
    public boolean isShowCreateTime;

    //本地维护字段 判断是否处于发送或接收状态
    public boolean isUpload;

    /**
     * The instance it is called on plays no part in the result, so any SystemMessage, even a fresh
     * one, can serve as the Comparator; a null argument throws NullPointerException.
     */
    public int compare(SystemMessage lhs, SystemMessage rhs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 26425, new Class[]{SystemMessage.class, SystemMessage.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The send times are compared as long values, so gaps beyond the int range keep their
        // sign. For example, 3,000,000,000 − 0 stays positive.
        return Long.compare(lhs.getSendTime(), rhs.getSendTime());
    }

    public long getSendTime(){
        // Example: startime 0 with create_time 1500 gives 1500, while startime 1600 gives 1600
        // whatever create_time is. A start time of exactly 0 cannot be told apart from an unset
        // one.
        return startime==0?create_time:startime;
    }

    public String getWebUrl() {
        return url;
    }

}
