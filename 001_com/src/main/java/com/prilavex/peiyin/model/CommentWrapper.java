/*
 * A top-level comment with its author badges, like count and replies, which can also build a plain
 * Comment from itself. getIconType checks badges in order. A dv_type of 2 gives 5. Otherwise a dav
 * that FZHeadIconHelper.isDav accepts gives 4, and failing both, is_talent is returned unchanged.
 * getMainComment copies the author, text, audio and time fields into a new Comment and leaves out
 * badge, like and reply data.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

public class CommentWrapper implements Serializable, FZBean, FZHeadIconHelper.IGetType
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_NEW = 2;

    public long id;
    public int uid;
    public String nickname;
    public String create_time;
    public String show_time;
    public String comment;
    public String audio;
    public String audio_timelen;
    public String avatar;
    public int is_vip;
    private int is_talent;
    private int dv_type;
    private String dav;
    public int type;
    /**
     * Gson fills this from the JSON key rank.
     */
    @SerializedName("rank")
    public int medal;
    public int supports;//点赞数
    public boolean isLiked;//点赞
    public int commentCount;
    public String to_nickname;
    /**
     * Starts as an empty list, so a wrapper built in code has a list to add replies to.
     */
    public List<Comment> reply = new ArrayList<>();

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25688, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (dv_type == 2) {
            return 5;//官方
        }
        // Example: dv_type 0, a dav that isDav rejects, and is_talent 1 give 1.
        return FZHeadIconHelper.isDav(dav) ? 4 : is_talent;
    }

    public Comment getMainComment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25687, new Class[0], Comment.class);
        if (result.isSupported) {
            return (Comment) result.result;
        }
        // Comment has a to_uid field but the wrapper has no value for it, so the copy keeps 0
        // there.
        Comment mainComment = new Comment();
        mainComment.id = id;
        mainComment.uid = uid;
        mainComment.nickname = nickname;
        mainComment.to_nickname = to_nickname;
        mainComment.avatar = avatar;
        mainComment.comment = comment;
        mainComment.audio = audio;
        mainComment.audio_timelen = audio_timelen;
        mainComment.create_time = create_time;
        mainComment.show_time = show_time;
        return mainComment;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
