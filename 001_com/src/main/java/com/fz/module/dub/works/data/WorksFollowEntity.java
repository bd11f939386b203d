/*
 * Mutable data bean for one works item in this module: author identity, follow and tag state,
 * counters kept as strings, video, course and cooperation details, and a list of people in the
 * show. It extends OnItemExposeListener.BaseExposeItem and implements IKeep. Nearly every member
 * is a plain accessor, and none of them check their input. The only logic is in getLevel and
 * setBgColor, which both read communityLevel to label and style a level badge. Both first pass the
 * call to PatchProxy with the static changeQuickRedirect hook, and return early when a patch
 * reports it handled the call.
 */
package com.fz.module.dub.works.data;

import android.graphics.Color;
import android.widget.TextView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.dub.R;
import com.fz.module.dub.data.IKeep;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class WorksFollowEntity extends OnItemExposeListener.BaseExposeItem implements IKeep {
    /**
     * Candidate values for followState. The field starts as an empty string, which matches none of
     * these three until a setter stores one.
     */
    public static final String FOLLOW_STATE_FOLLOW_EACH = "follow_state_follow_each";
    public static final String FOLLOW_STATE_FOLLOW_ME = "follow_state_follow_me";
    public static final String FOLLOW_STATE_FOLLOWED = "follow_state_followed";
    /**
     * Candidate values for tagState. The stored strings do not repeat the constant names, so
     * compare against the constants rather than typing the text by hand.
     */
    public static final String TAG_STATE_SIMPLIFY_EDIT = "seleted_show";
    public static final String TAG_STATE_MASTER_SITE = "best_show";
    public static final String TAG_STATE_NEW_SITE = "new_show";
    /**
     * These int codes have gaps: -1, 2, 4 and 5 are defined here, and no constant exists for 0, 1
     * or 3.
     */
    public static final int TYPE_MARK_DEFAULT = -1;//默认
    public static final int TYPE_MARK_TALENT = 2;//人才
    public static final int TYPE_MARK_BIG_V_TYPE = 4;//大V
    public static final int TYPE_MARK_TEACHER = 5;//老师

    // Robust hotfix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * showId and id are separate fields with separate setters; nothing here keeps them equal.
     */
    private String showId;
    private String id;
    /**
     * Starts as an empty string, so getUid returns non-null until setUid is given null.
     */
    private String uid = "";
    private String name;
    private String head;
    public String info;
    public String userShows;
    private String titleText;
    /**
     * Both state fields start empty rather than null, so equals checks against the constants are
     * null-safe on a fresh instance.
     */
    private String followState = "";
    private String tagState = "";
    /**
     * zanNum and playNum default to "0", but commonNum and praiseCount default to null. Code that
     * parses any of these counters must handle null for those two.
     */
    private String zanNum = "0";
    private String playNum = "0";
    private String commonNum;
    private String praiseCount;
    private boolean zanEd = false;
    private String commonId;
    /**
     * Starts as an empty list. The getter hands out this same instance, so callers that add to it
     * change this entity.
     */
    private List<LastShowPeoplesEntity> showPeoplesEntities = new ArrayList<>();
    private boolean isGenerallyVip = false;
    private boolean isSuperVip = false;
    private String videoCover;
    private String videoDuration;
    private String cooperateId; // 小视频作者合作id
    private int showRole; // 小视频作者角色
    private String cooperateName; // 小视频作者合作名称
    private String cooperateUid; // 小视频作者合作id
    private String albumId; // 合集id
    private String views; // 浏览量
    private String frame;
    /**
     * Read by getLevel and setBgColor. It defaults to 0, so an unset level shows as "LV0" with the
     * level-0 styling.
     */
    private int communityLevel;
    private String miniId;
    private String miniPath;
    private String shareUrl;
    private String showReportUrl;
    private VideoData videoData;
    private int role;
    public String create_time;
    /**
     * Defaults to 1, not 0. A freshly built entity therefore already carries a non-zero play
     * state.
     */
    private int playState = 1;
    private String courseId;
    private String courseTitle;
    private String hotComment;
    private String hotCommentName;
    private String ucId;
    private String showUid;
    private int fans;
    /**
     * Defaults to the text "-1", the same number as TYPE_MARK_DEFAULT but held as a String. It
     * needs parsing or String.valueOf before any comparison with the int mark constants.
     */
    private String approveType = "-1";

    public String getApproveType() {
        return approveType;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getShowUid() {
        return showUid;
    }

    public void setShowUid(String showUid) {
        this.showUid = showUid;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public String getHotCommentName() {
        return hotCommentName;
    }

    public void setHotCommentName(String hotCommentName) {
        this.hotCommentName = hotCommentName;
    }

    public String getHotComment() {
        return hotComment;
    }

    public void setHotComment(String hotComment) {
        this.hotComment = hotComment;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public VideoData getVideoData() {
        return videoData;
    }

    public void setVideoData(VideoData videoData) {
        this.videoData = videoData;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShowReportUrl() {
        return showReportUrl;
    }

    public void setShowReportUrl(String showReportUrl) {
        this.showReportUrl = showReportUrl;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getFrame() {
        return frame;
    }

    /**
     * Returns the patched value when a Robust patch handles the call. Otherwise it concatenates
     * the prefix with the level, e.g. communityLevel 3 gives "LV3".
     */
    public String getLevel(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5888,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String concatenation turns the int into decimal text, so a negative level yields e.g.
        // "LV-1".
        return "LV"+getCommunityLevel();
    }

    /**
     * 设置等级对应的背景和文字颜色
     */
    public void setBgColor(TextView textView){
        // When a patch handles the call, nothing below runs and the TextView is left exactly as
        // the patch set it.
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 5889,
                new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }
        // Only levels 0 through 8 have a case. Any other value, negative or above 8, falls through
        // with no change, so a reused TextView keeps whatever color and background it had before.
        switch (getCommunityLevel()){
            // Each case sets both the text color and the matching level drawable, so one call
            // fully restyles the badge for that level.
            case 0:
                textView.setTextColor(Color.parseColor("#08655F"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_0);
                break;
            case 1:
                textView.setTextColor(Color.parseColor("#7D8088"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_1);
                break;
            case 2:
                textView.setTextColor(Color.parseColor("#AA6435"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_2);
                break;
            case 3:
                textView.setTextColor(Color.parseColor("#BF750A"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_3);
                break;
            case 4:
                textView.setTextColor(Color.parseColor("#C67416"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_4);
                break;
            case 5:
                textView.setTextColor(Color.parseColor("#197C2C"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_5);
                break;
            case 6:
                textView.setTextColor(Color.parseColor("#625E84"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_6);
                break;
            case 7:
                textView.setTextColor(Color.parseColor("#3B64BB"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_7);
                break;
            case 8:
                textView.setTextColor(Color.parseColor("#55407C"));
                textView.setBackgroundResource(R.drawable.module_dub_bg_tv_level_8);
                break;
        }
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public int getCommunityLevel() {
        return communityLevel;
    }

    public void setCommunityLevel(int communityLevel) {
        this.communityLevel = communityLevel;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getCooperateId() {
        return cooperateId;
    }

    public void setCooperateId(String cooperateId) {
        this.cooperateId = cooperateId;
    }

    public int getShowRole() {
        return showRole;
    }

    public void setShowRole(int showRole) {
        this.showRole = showRole;
    }

    public String getCooperateName() {
        return cooperateName;
    }

    public void setCooperateName(String cooperateName) {
        this.cooperateName = cooperateName;
    }

    public String getCooperateUid() {
        return cooperateUid;
    }

    public void setCooperateUid(String cooperateUid) {
        this.cooperateUid = cooperateUid;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public boolean isGenerallyVip() {
        return isGenerallyVip;
    }

    public void setGenerallyVip(boolean generallyVip) {
        isGenerallyVip = generallyVip;
    }

    public boolean isSuperVip() {
        return isSuperVip;
    }

    public void setSuperVip(boolean superVip) {
        isSuperVip = superVip;
    }

    /**
     * Returns the live list, not a copy. After setShowPeoplesEntities(null) this returns null
     * instead of the default empty list.
     */
    public List<LastShowPeoplesEntity> getShowPeoplesEntities() {
        return showPeoplesEntities;
    }

    /**
     * Replaces the list reference itself. A caller that still holds the old list will no longer
     * see changes made through this entity.
     */
    public void setShowPeoplesEntities(List<LastShowPeoplesEntity> showPeoplesEntities) {
        this.showPeoplesEntities = showPeoplesEntities;
    }

    /**
     * Static nested holder for one person's head, name, uid and nickname, kept in
     * showPeoplesEntities. It has no reference to its enclosing entity.
     */
    public static class LastShowPeoplesEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String head, name, uid, nickname;

        public void setExtraInfo(String s){

        }

        public void setExtraTag(String s){

        }

        /**
         * Accessors for head, name and uid carry a 2 suffix, while nickname's do not. Any tool
         * that maps by bean property names sees these suffixed names.
         */
        public String getHead2() {
            return head;
        }

        public String getName2() {
            return name;
        }

        public String getUid2() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setHead2(String head) {
            this.head = head;
        }

        public void setName2(String name) {
            this.name = name;
        }

        public void setUid2(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommonNum() {
        return commonNum;
    }

    public void setCommonNum(String commonNum) {
        this.commonNum = commonNum;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Defaults to false. Toggling it does not change zanNum or praiseCount, so callers must update
     * those counters themselves.
     */
    public boolean isZanEd() {
        return zanEd;
    }

    public void setZanEd(boolean zanEd) {
        this.zanEd = zanEd;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    /**
     * Returns the stored string as is, "0" unless replaced. No number formatting happens here.
     */
    public String getPlayNum() {

        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getTagState() {
        return tagState;
    }

    /**
     * Accepts any string, including values outside the TAG_STATE constants, and null.
     */
    public void setTagState(String tagState) {
        this.tagState = tagState;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getFollowState() {
        return followState;
    }

    /**
     * No check against the FOLLOW_STATE constants; any string or null is stored as given.
     */
    public void setFollowState(String followState) {
        this.followState = followState;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Can overwrite the empty-string default with null. getUid then returns null, losing the
     * non-null guarantee the default gives.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
