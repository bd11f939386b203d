/*
 * Serializable comment message holding content, sender, audio and time fields, plus a local
 * isPlaying flag. isAudioComment and isMiniVideo are worked out from these fields and first defer
 * to PatchProxy. isVip reads a private flag.
 */
package com.prilavex.peiyin.space.message.data;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 消息内容
 */
public class MessageV2 implements Serializable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MEMBER_TYPE = "member";

    public static final String FM_AUDIO = "audio";
    public static final String SHOW_TYPE = "shows";
    public static final String TV_TYPE = "record";
    public static final String SPE_TYPE = "weekly_column"; // 专栏

    private static final long serialVersionUID = 1L;
    public int id;
    public String audio_id;
    public int tyid;
    public int audio_timelen;
    public String content;
    public int comment_id;
    public String nickname;
    public String avatar;
    public long create_time; // 评论时间
    public String audio; // 评论的音频url
    public int status;
    public String msg_type;
    public int from_uid;
    public String fromtype;
    //    本地维护状态
    public boolean isPlaying;
    private int is_vip;

    public boolean isAudioComment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26423, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both conditions must hold: an audio URL with audio_timelen 0 is not an audio comment,
        // nor is a length of 30 with a null or empty audio.
        return !TextUtils.isEmpty(audio) && audio_timelen != 0;
    }
    public boolean isMiniVideo(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26424, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False if fromtype is null or empty; otherwise checks whether fromtype ends with
        // "mini_course".
        return !TextUtils.isEmpty(fromtype) && fromtype.endsWith("mini_course");
    }

    public boolean isVip() {
        // Only the value 1 means VIP; 0, 2 or any other value gives false.
        return is_vip == 1;
    }
}
