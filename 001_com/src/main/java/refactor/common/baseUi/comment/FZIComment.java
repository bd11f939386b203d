/*
 * Contract that comment and reply rows read from, with T as the reply element type. Besides
 * display data, it has three writable slots (commentId, position and commentPosition). View
 * holders fill these in during binding so click handlers can locate an item.
 */
package refactor.common.baseUi.comment;

import java.util.List;

import refactor.common.base.FZBean;

public interface FZIComment<T> extends FZBean {

    /**
     * An empty or null id makes FZCommentItemVH hide the row.
     */
    String getId();

    int getPosition();

    void setPosition(int position);

    int getCommentPosition();

    void setCommentPosition(int commentPosition);

    void setCommentId(String commentId);

    /**
     * 评论用户头像
     */
    String getAvatar();

    /**
     * 用户昵称
     */
    String getNickname();

    /**
     * 用户id
     */
    int getUid();

    /**
     * 评论时间
     */
    long getCreate_time();

    /**
     * 评论内容
     */
    String getComment();

    /**
     * 是否已支持
     */
    boolean isSupport();

    /**
     * 支持数量
     */
    int getSupports();

    /**
     * 回复列表
     */
    List<T> getReply();

    /**
     * 是否需要底部分割线
     */
    boolean showBottomLine();

    String getCommentId();

    /**
     * 回复用户昵称
     */
    String getTo_nickname();

    /**
     * 回复用户id
     */
    int getTo_uid();

    /**
     * 是否是明星
     */
    boolean isVip();


    /**
     * 是否是配音达人
     */
    boolean isTalent();

    boolean isDav();


}
