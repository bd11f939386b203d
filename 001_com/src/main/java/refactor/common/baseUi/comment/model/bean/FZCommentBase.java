/*
 * Holds one comment as parsed server fields and exposes them through FZIComment, converting raw
 * strings and integer flags into typed answers. Audio length and creation time are parsed from
 * strings with fallbacks, so bad data yields 0 or the current time instead of an exception. Member
 * flags such as is_vip and is_talent become booleans, and community_level picks both the "LVn"
 * label and the badge style in setBgColor. Fields like isPlaying, position and isLocationedComment
 * are local display state set through the interface, not server data.
 */
package refactor.common.baseUi.comment.model.bean;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.fz.module.common.ui.icon.AvatarIcon;

import java.util.List;

import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.FZLog;

public class FZCommentBase<T> implements FZIComment {
    public String audio;
    public String audio_timelen;
    public String avatar;
    public String create_time;
    /**
     * Private; written only by setDvType and read only by getIconType.
     */
    private int dv_type;
    public int is_svip;
    public int is_talent;
    public int is_vip;
    public int uid;
    public String nickname;
    public String avatar_frame;
    public List<T> reply;
    public String text;
    public String commentId;
    public String id;
    public int supports;
    public boolean isSupport;
    public String dav;
    public int to_uid;
    public String to_nickname;
    public String comment;
    public long show_time;  //评论时间戳
    public boolean isHot;   //是否是热门评论

    /**
     * The default 0 maps to the first style in setBgColor and to "LV0".
     */
    public int community_level = 0;
    public boolean showBottomLine = true;

    /**
     * Local playback state, toggled through setIsPlaying.
     */
    private boolean isPlaying;
    public boolean isLocationedComment;

    /**
     * Kept apart from commentPosition; each has its own setter and getter.
     */
    public int position;

    public int commentPosition;

    @Override
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    @Override
    public int getCommentPosition() {
        return commentPosition;
    }

    @Override
    public void setIsLocationedComment(boolean isLocationedComment) {
        this.isLocationedComment = isLocationedComment;
    }

    @Override
    public boolean isLocationedComment() {
        return isLocationedComment;
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public int getAudioLen() {
        try {
            // Parses as float and truncates, e.g. "12.7" gives 12; a null or non-numeric value
            // throws, is logged and gives 0.
            return (int) Float.parseFloat(audio_timelen);
        } catch (Exception e) {
            FZLog.logError(FZCommentBase.class.getSimpleName(), "getAudioLen-error: " + e.getMessage());
        }
        return 0;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getAvatarFrame() {
        return avatar_frame;
    }

    @Override
    public long getCreate_time() {
        try {
            // Empty or null create_time yields the current time.
            long time = System.currentTimeMillis();
            if (!TextUtils.isEmpty(create_time)) {
                try {
                    // A plain number is returned as is; any other text is parsed with the pattern
                    // below.
                    time = Long.parseLong(create_time);
                } catch (Exception e) {
                    time = FZTimeUtils.parseDate(create_time,
                            "yyyy-MM-dd HH:mm:ss").getTime();
                }
            }
            return time;
        } catch (Exception e) {
            // If the pattern parse fails too, this outer catch also falls back to the current
            // time.
            return System.currentTimeMillis();
        }
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public int getIconType() {
        // The badge choice is left to AvatarIcon, keyed by dv_type and is_talent.
        return AvatarIcon.get(dv_type, is_talent).getIcon();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getCommunityLevel() {
        // e.g. level 3 gives "LV3".
        return "LV"+ community_level;
    }
    @Override
    public int getLevel() {
        return community_level;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public List<T> getReply() {
        return reply;
    }

    @Override
    public long getShowTime() {
        return show_time;
    }

    @Override
    public int getSupports() {
        return supports;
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
    public int getUid() {
        return uid;
    }

    @Override
    public boolean isAudioComment() {
        // Both parts are required; e.g. audio_timelen "0.5" truncates to 0, so that comment does
        // not count as audio.
        return !TextUtils.isEmpty(getAudio()) && getAudioLen() != 0;
    }

    @Override
    public boolean isDav() {
        return !TextUtils.isEmpty(dav);
    }

    @Override
    public boolean isGeneralVip() {
        return is_vip == 1;
    }

    @Override
    public boolean isSVip() {
        return is_svip == 1;
    }

    @Override
    public boolean isSupport() {
        return isSupport;
    }

    @Override
    public boolean isTalent() {
        // Any value of 1 or more counts, unlike the vip flags, which must equal 1.
        return is_talent >= 1;
    }

    @Override
    public boolean isVip() {
        // True when either flag is 1, e.g. is_vip 0 and is_svip 1 gives true, while isGeneralVip
        // stays false.
        return is_vip == 1 || is_svip == 1;
    }

    @Override
    public void setBgColor(TextView textview) {
        // Levels 0 to 8 each set a text color and a matching background; any other level leaves
        // the text view unchanged.
        switch (getLevel()) {
            case 0:
                textview.setTextColor(Color.parseColor("#08655F"));
                textview.setBackgroundResource(R.drawable.bg_comment_zero);
                break;
            case 1:
                textview.setTextColor(Color.parseColor("#7D8088"));
                textview.setBackgroundResource(R.drawable.bg_comment_one);
                break;
            case 2:
                textview.setTextColor(Color.parseColor("#AA6435"));
                textview.setBackgroundResource(R.drawable.bg_comment_two);
                break;
            case 3:
                textview.setTextColor(Color.parseColor("#BF750A"));
                textview.setBackgroundResource(R.drawable.bg_comment_three);
                break;
            case 4:
                textview.setTextColor(Color.parseColor("#C67416"));
                textview.setBackgroundResource(R.drawable.bg_comment_four);
                break;
            case 5:
                textview.setTextColor(Color.parseColor("#197C2C"));
                textview.setBackgroundResource(R.drawable.bg_comment_five);
                break;
            case 6:
                textview.setTextColor(Color.parseColor("#625E84"));
                textview.setBackgroundResource(R.drawable.bg_comment_six);
                break;
            case 7:
                textview.setTextColor(Color.parseColor("#3B64BB"));
                textview.setBackgroundResource(R.drawable.bg_comment_seven);
                break;
            case 8:
                textview.setTextColor(Color.parseColor("#55407C"));
                textview.setBackgroundResource(R.drawable.bg_comment_eight);
                break;
        }

    }

    @Override
    public void setDvType(int type) {
        dv_type=type;
    }

    @Override
    public void setLevel(int level) {

        this.community_level=level;
    }

    @Override
    public void setPosition(int position) {
        this.position=position;
    }

    @Override
    public boolean showBottomLine() {
        return showBottomLine;
    }
}
