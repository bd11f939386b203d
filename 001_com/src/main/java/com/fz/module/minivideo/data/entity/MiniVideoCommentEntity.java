/*
 * Comment on a mini video with its nested replies, VIP flags, community level and an optional
 * audio clip; getLen turns the String audio_time into a whole number.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MiniVideoCommentEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatar_frame;
    public String audio_time;
    public String id;
    public String uid;
    public String avatar;
    public String nickname;
    public int community_level;
    public String comment;
    public int supports;
    public List<ReplyEntity> reply;
    public String audio;
    public int is_svip;
    public int is_vip;
    public String create_time;

    /**
     * Only the exact value 1 counts; 0, 2 or any other int gives false. isVip follows the same
     * rule.
     */
    public boolean isSvip() {
        return is_svip == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Parses audio_time as a float and truncates toward zero, so "12.8" gives 12 and "0.4" gives
     * 0; null or empty gives 0. A non-numeric string such as "abc" makes parseFloat throw a
     * NumberFormatException out of this method.
     */
    public int getLen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12871, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (!FZUtils.isNullOrEmpty(audio_time)) {
            return (int) Float.parseFloat(audio_time);
        } else {
            return 0;
        }
    }

    public static class ReplyEntity implements IKeep {

        public String comment;
        public String nickname;
        public String avatar;
        public String id;
        public String uid;
        public String create_time;
        public String to_nickname;
        public String to_uid;
        public String audio;
        /**
         * Stored as an int here, whereas the parent comment keeps audio_time as a String and
         * converts it in getLen.
         */
        public int audio_time;
        public int community_level;
    }
}
