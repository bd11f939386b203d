/*
 * Plain data holder for one comment or reply, implementing FZIComment by returning its public
 * fields, with T as the element type of the reply list. Most getters return fields directly, while
 * isVip, isTalent and isDav derive flags from raw values. The setters for commentId, position and
 * commentPosition let view holders record where the item is shown.
 */
package refactor.common.baseUi.comment;

import android.text.TextUtils;

import java.util.List;

public class FZCommentBase<T> implements FZIComment {
    public String id;
    public String nickname;
    public String avatar;
    public int uid;
    public int to_uid;
    public String to_nickname;
    /**
     * Stored as ints. isVip and isTalent treat any value of 1 or more as true, so 0 and negative
     * values both mean false.
     */
    public int is_vip;
    public int is_talent;
    public String dav;//图标
    public long create_time;
    public String comment;
    public boolean isSupport;
    public int supports;
    /**
     * FZCommentItemVH writes these three fields at bind time. For a reply, commentId becomes the
     * parent comment's id, position the reply's index and commentPosition the parent's index.
     */
    public String commentId;
    public int position;
    public int commentPosition;
    public List<T> reply;
    /**
     * Defaults to true, so the divider shows unless a caller clears it.
     */
    public boolean showBottomLine = true;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public String getTo_nickname() {
        return to_nickname;
    }

    @Override
    public int getTo_uid() {
        return to_uid;
    }

    @Override
    public long getCreate_time() {
        return create_time;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public boolean isSupport() {
        return isSupport;
    }

    @Override
    public int getSupports() {
        return supports;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCommentPosition() {
        return commentPosition;
    }

    @Override
    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    @Override
    public List<T> getReply() {
        return reply;
    }

    @Override
    public boolean showBottomLine() {
        return showBottomLine;
    }

    @Override
    public boolean isVip() {
        return is_vip >= 1;
    }

    @Override
    public boolean isTalent() {
        return is_talent >= 1;
    }

    /**
     * True for any non-empty dav value; null and "" both give false.
     */
    @Override
    public boolean isDav() {
        return !TextUtils.isEmpty(dav);
    }
}
