/*
 * A data-binding view model for one mini-video comment, built from a MiniVideoCommentEntity
 * through fromEntity, which also turns each nested reply entity into a Reply. Most fields are
 * final and set once in the constructor. Praise state, the reply list and the reply loading and
 * loaded flags can change later. Only the two praise setters notify binding observers. Reply is a
 * subclass that reuses the same fields for a reply to another user.
 */
package com.fz.module.minivideo.detail.comment;

import androidx.databinding.BaseObservable;

import com.fz.lib.ui.BR;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.utils.MiniVideoUtils;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoComment extends BaseObservable {
    private final String commentId;
    private final String avatar;
    private final String avatarFrame;
    private final String nickname;
    private final String comment;
    private final String uid;
    private final String audio;
    private final boolean vip;
    private final boolean svip;
    private final long time;
    private final int duration;
    private final String createTimeText;
    private final int replyCount;

    private final int level;
    private int praiseCount;
    private boolean praised;
    private List<Reply> replies;

    /**
     * replyLoaded is set by ReplayVH when it starts this reply's audio and cleared by that
     * holder's player listener when playback stops. ReplayVH also reads it on rebind to restore
     * the audio animation.
     */
    private boolean replyLoading;
    private boolean replyLoaded;

    public MiniVideoComment(String commentId, String avatar, String avatarFrame, String nickname,
                            String comment, String uid, String audio, boolean vip, boolean svip, long time, String createTimeText,
                            int duration, int praiseCount,int replyCount, List<Reply> replies, boolean praised,int level) {
        this.commentId = commentId;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.comment = comment;
        this.uid = uid;
        this.audio = audio;
        this.vip = vip;
        this.svip = svip;
        this.time = time;
        this.duration = duration;
        this.praiseCount = praiseCount;
        this.replyCount = replyCount;
        this.replies = replies;
        this.praised = praised;
        this.level = level;
        this.createTimeText = createTimeText;
    }

    public int getDuration() {
        return duration;
    }

    public void setReplyLoading(boolean replyLoading) {
        this.replyLoading = replyLoading;
    }

    /**
     * A level of 3 gives "LV3", and a level of 0 gives "LV0".
     */
    public String getLevelLabel(){
         return "LV"+level;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return "" + nickname;
    }

    public String getAudio() {
        return audio;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getId() {
        return commentId;
    }

    public long getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getPraiseCount() {
        // a praised comment shows at least one praise
        if(praiseCount == 0 && praised){
             return 1;
        }
        // Otherwise the stored count is shown unchanged, e.g. 0 when not praised, or 4 when
        // praised with a count of 4.
        return praiseCount;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isSvip() {
        return svip;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isReplyLoaded() {
        return replyLoaded;
    }

    public boolean isReplyLoading() {
        return replyLoading;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
        // Only this id and BR.layoutPropertyId in setPraiseCount are notified; setReplies,
        // setReplyLoaded and setReplyLoading change state without notifying observers.
        notifyPropertyChanged(BR.textPropertyId);
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
        notifyPropertyChanged(BR.layoutPropertyId);
    }

    public String getComment() {
        // A null comment becomes an empty string, so text bindings get a non-null value from this
        // getter.
        return comment == null ? "" : comment;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setReplyLoaded(boolean replyLoaded) {
        this.replyLoaded = replyLoaded;
    }

    /**
     * Text of the praise button: the count, or the praise label while there is none.
     */
    public String getPraiseText() {
        // This goes through getPraiseCount, so a praised comment with a stored count of 0 is
        // formatted as 1.
        return MiniVideoUtils.formatLikeCount(getPraiseCount());
    }

    /**
     * Width of the audio bubble in dp beyond its base: one dp per unit of duration, as in ReplayVH.
     */
    public int getAudioViewWidth() {
        // ReplayVH computes the same width from getDuration: a duration of 15 gives a 10 dp base
        // plus 15 dp, so 25 dp.
        return duration;
    }

    public static MiniVideoComment fromEntity(MiniVideoCommentEntity entity, boolean isLike) {
        // The list is created even when the entity has no replies, so top-level comments built
        // here start with an empty list rather than null.
        List<Reply> replies = new ArrayList<>();
        if (FZUtils.isNotEmpty(entity.reply)) {
            for (MiniVideoCommentEntity.ReplyEntity replyEntity : entity.reply) {
                replies.add(Reply.fromReplyEntity(replyEntity));
            }
        }
        // a non-numeric create_time is kept as display text instead
        String createTimeText = null;
        long createTime = 0;
        try{
            // For example "1600000000" parses into time and leaves the text null, while "just now"
            // leaves time at 0 and keeps the string. A null create_time also throws
            // NumberFormatException, so it ends as time 0 with null text.
            createTime = Long.parseLong(entity.create_time);
        }catch (NumberFormatException e){
            createTimeText = entity.create_time;
        }

        // The reply count is always passed as 0 here, so getReplyCount does not reflect
        // entity.reply. The praised flag comes from the isLike argument, not from the entity.
        return new MiniVideoComment(entity.id, entity.avatar, entity.avatar_frame, entity.nickname, entity.comment,
                entity.uid, entity.audio, entity.isVip(), entity.isSvip(), createTime, createTimeText,  entity.getLen(),
                entity.supports, 0,replies, isLike,entity.community_level);
    }

    /**
     * A Reply always has a null avatarFrame, vip and svip false, zero praise and reply counts,
     * praised false, and a null replies list.
     */
    public static class Reply extends MiniVideoComment {
        private final String toNickname;
        private final String toUid;

        public Reply(String id, String nickname, String comment, String uid, String audio, int duration,String toUid, String toNickname, long createTime,String createTimeText, String avatar,int level) {
            // The argument order differs from the parent's: toUid and toNickname sit between
            // duration and createTime, and avatar comes near the end.
            super(id, avatar, null, nickname, comment, uid, audio, false, false, createTime, createTimeText, duration, 0,0, null, false,level);
            this.toNickname = toNickname;
            this.toUid = toUid;
        }

        /**
         * This uses the same create_time parsing as fromEntity, and the duration comes from
         * audio_time.
         */
        public static Reply fromReplyEntity(MiniVideoCommentEntity.ReplyEntity replyEntity) {
            long createTime = 0;
            String createTimeText = null;
            try{
                createTime = Long.parseLong(replyEntity.create_time);
            }catch (NumberFormatException e){
                createTimeText = replyEntity.create_time;
            }

            return new Reply(replyEntity.id, replyEntity.nickname, replyEntity.comment,
                    replyEntity.uid, replyEntity.audio, replyEntity.audio_time, replyEntity.to_uid, replyEntity.to_nickname, createTime, createTimeText, replyEntity.avatar,replyEntity.community_level);
        }

        public String getToNickname() {
            return toNickname;
        }

        public String getToUid() {
            return toUid;
        }
    }
}
