/*
 * Describes one comment as the comment views see it, with T as the type of the entries in its
 * reply list. Getters expose author, content, audio, time, level and member flags, while setters
 * carry local display state such as position, playing audio and the located comment. FZCommentBase
 * implements every member from server fields.
 */
package refactor.common.baseUi.comment.model.bean;

import android.widget.TextView;

import java.util.List;

import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

public interface FZIComment<T> extends FZBean, FZHeadIconHelper.IGetType {

    void setCommentId(String commentId);
    void setCommentPosition(int position);
    int getCommentPosition();
    void setIsLocationedComment(boolean isLocationedComment);
    boolean isLocationedComment();

    /**
     * |音频url
     */
    public String getAudio();

    /**
     * |音频时长
     */
    public int getAudioLen();

    /**
     * |头像
     */
    public String getAvatar();

    /**
     * 头像框
     */
    public String getAvatarFrame();

    /**
     *   |评论的时间
     */
    public long getCreate_time();
    
    /**
     * |评论id
     */
    public String getCommentId();

    /**
     * 评论内容
     */
    public String getComment();


    /**
     * |id
     */
    public String getId();


    /**
     * 社区等级文字
     */
    public String getCommunityLevel();

    /**
     * 社区等级
     */
    public int getLevel();

    /**
     * |昵称
     */
    public String getNickname();

    /**
     * Set through setPosition; kept apart from getCommentPosition.
     */
    public int getPosition();

    /**
     * 回复列表
     */
    public List<T> getReply();


    /**
     * In FZCommentBase this is the raw show_time field, unlike getCreate_time, which parses a
     * string.
     */
    public long getShowTime();


    /**
     * |点赞数
     */
    public int getSupports();


    /**
     * 回复对象的昵称
     */
    public String getTo_nickname();

    /**
     * 回复对象的uid
     */
    public int getTo_uid();


    /**
     * |uid
     */
    public int getUid();
    
    /**
     * 是否是音频评论
     */
    public boolean isAudioComment();


    public boolean isDav();

    /**
     * 是否是普通会员
     */
    public boolean isGeneralVip();

    /**
     * 是否是超级会员
     */
    public boolean isSVip();

    /**
     * 是否点赞过
     */
    public boolean isSupport();

    /**
     * 是否是天才
     */
    public boolean isTalent();

    /**
     * 是否是Vip_字段等于1或者svip字段=1，vip结论等于true
     */
    public boolean isVip();

    /**
     * In FZCommentBase the style is chosen by getLevel, for levels 0 to 8 only.
     */
    public void setBgColor(TextView textview);

    public void setDvType(int type);

    public void setLevel(int level);

    public void setPosition(int position);

    /**
     * Local playback state for audio comments, not part of the server data.
     */
    void setIsPlaying(boolean isPlaying);
    boolean isPlaying();

    boolean showBottomLine();
}
