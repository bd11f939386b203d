/*
 * Models a comment with optional audio, its author's profile and VIP flags, and a nested list of
 * replies. The derived values are the audio length parsed from a string and the VIP and SVIP
 * checks, which test for the value 1.
 */
package com.fz.module.dub.data.entity;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 评论实体
 */

public class CommentEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String comment;
    public String audio;
    public String audio_timelen;
    public int supports;
    public String uid;
    public String nickname;
    public String avatar;
    public String avatar_frame;
    public int is_vip;
    public int is_svip;
    public List<ReplyEntity> reply;
    public long show_time;

    /**
     * PatchProxy is asked first and its result is returned when isSupported. Otherwise an
     * audio_timelen that FZUtils.isNullOrEmpty rejects gives 0, and any other value is parsed:
     * "15" gives 15, and non-numeric text throws NumberFormatException.
     */
    public int getLen(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4096, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZUtils.isNullOrEmpty(audio_timelen) ? 0 : Integer.parseInt(audio_timelen);
    }

    /**
     * Unlike the outer class, a reply holds audio_timelen as an int, so it needs no parsing.
     */
    public static class ReplyEntity implements IKeep {
        public String id;
        public String comment;
        public String audio;
        public int audio_timelen;
        public long show_time;
        public String uid;
        public String nickname;
        public String avatar;
        public String to_uid;
        public String to_nickname;
    }

    public boolean isVip(){
        return is_vip == 1;
    }

    public boolean isSvip(){
        return is_svip == 1;
    }
}
