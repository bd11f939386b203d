/*
 * Models a comment and its replies for the show detail screen. fromEntity maps a CommentEntity and
 * turns each reply entity into a Replay, a ShowComment subclass that also names the user replied
 * to. supported starts false and changes only through setSupported; every other field is set only
 * in the constructor.
 */
package com.fz.module.dub.showDetail.bean;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.data.entity.CommentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ShowComment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String uid;
    private String avatar;
    private String avatarFrame;
    private String nickname;
    private String comment;
    private String audio;
    /**
     * Audio length. For comments it comes from getLen(), for replies from audio_timelen.
     */
    private int length;
    /**
     * Taken from show_time for comments; always 0 for replies.
     */
    private long showTime;
    private int supports;
    /**
     * For comments built by fromEntity this is never null but may be empty. For every Replay it is
     * null.
     */
    private List<Replay> replies;
    /**
     * fromEntity always passes false, and Replay does too.
     */
    private boolean pinned;
    private boolean vip;
    private boolean svip;

    /**
     * Not a constructor argument. It starts false and only setSupported changes it.
     */
    private boolean supported;

    public ShowComment(String avatar, String avatarFrame, String nickname, String comment, String uid, String audio,
                       boolean vip, boolean svip, long showTime, int length, int supports, int reply,
                       List<Replay> replies, boolean pinned) {
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.comment = comment;
        this.uid = uid;
        this.audio = audio;
        this.vip = vip;
        this.svip = svip;
        this.showTime = showTime;
        this.length = length;
        this.supports = supports;
        this.replies = replies;
        this.pinned = pinned;
    }

    public String getAudio() {
        return audio;
    }

    public int getLength() {
        return length;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getComment() {
        return comment;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSupports() {
        return supports;
    }

    public List<Replay> getReplies() {
        return replies;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getUid() {
        return uid;
    }

    public boolean getSupported() {
        return supported;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean getSvip() {
        return svip;
    }

    public boolean getVip() {
        return vip;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public static ShowComment fromEntity(CommentEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5663, new Class[]{CommentEntity.class}, ShowComment.class);
        if (result.isSupported)
            return (ShowComment) result.result;

        // An entity without replies gives an empty list rather than null, so getReplies on a
        // top-level comment can be iterated without a null check.
        List<Replay> list = new ArrayList<>();
        if (FZUtils.isNotEmpty(entity.reply))
            for (CommentEntity.ReplyEntity replyEntity : entity.reply)
                list.add(Replay.fromEntity(replyEntity));
        // pinned is always false here, and the VIP flags come from the entity's isVip and isSvip.
        return new ShowComment(entity.avatar, entity.avatar_frame, entity.nickname,
                entity.comment, entity.uid, entity.audio, entity.isVip(), entity.isSvip(), entity.show_time,
                entity.getLen(), entity.supports, 0, list, false);
    }

    /**
     * A reply keeps only the nickname, comment, uid, audio and length of the base fields, plus the
     * user replied to. Avatar, frame and replies are null, the flags are false, and showTime and
     * supports are 0.
     */
    public static class Replay extends ShowComment {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String toNickname;
        private String toUid;

        public Replay(String nickname, String comment, String uid, String audio, int length, String toUid,
                      String toNickname) {
            super(null, null, nickname, comment, uid, audio,
                    false, false, 0L,
                    length, 0, 0, null,
                    false);
            this.toNickname = toNickname;
            this.toUid = toUid;
        }

        public static Replay fromEntity(CommentEntity.ReplyEntity entity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5664, new Class[]{CommentEntity.ReplyEntity.class}, Replay.class);
            if (result.isSupported)
                return (Replay) result.result;

            // audio_timelen becomes length, and to_uid and to_nickname name the user replied to.
            return new Replay(entity.nickname, entity.comment, entity.uid, entity.audio, entity.audio_timelen,
                    entity.to_uid, entity.to_nickname);
        }

        public String getToNickname() {
            return toNickname;
        }

        public String getToUid() {
            return toUid;
        }
    }
}
