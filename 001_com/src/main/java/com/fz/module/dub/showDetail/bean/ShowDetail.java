/*
 * Holds the data for a dubbing-show detail screen as an observable, serializable bean. The static
 * mapper builds an instance from a ShowDetailEntity and converts each medal through
 * Medal.fromEntity. getDubbedUserList separately reduces dubbed-user entities to avatar strings,
 * which a caller attaches with setDubbedAvatarList because the constructor leaves that list null.
 * Four setters (comment count, praised flag, praised count, followed flag) write their field and
 * then notify data binding so bound views refresh. Every other field except dubbedAvatarList has
 * only a getter. Each method that calls PatchProxy first asks it whether a replacement handles the
 * call, and returns early if so.
 */
package com.fz.module.dub.showDetail.bean;

import androidx.databinding.BaseObservable;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.BR;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.entity.ShowDubbedUserEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowDetail extends BaseObservable implements Serializable{

    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar;
    private String avatarFrame;
    private String nickName;
    private String tag;
    private String title;
    private String showMsg;
    private boolean isVip;
    private boolean isSvip;
    private boolean isMyFans;
    private boolean isFollowed;
    private long time;
    private int fansCount;
    private int playCount;
    private int dubbedCount;

    /**
     * When filled by mapper this is never null, only possibly empty; callers of the constructor
     * may still pass null.
     */
    private List<Medal> medalList;
    private String courseId;
    private String cover;
    private String video;
    private String audio;
    /**
     * The constructor never sets this, so it stays null until setDubbedAvatarList is called.
     */
    private List<String> dubbedAvatarList;
    private int commentCount;
    private boolean isPraised;
    private String shareUrl;
    private String uid;
    /**
     * mapper fills this from the entity's create_time, while time comes from update_time, so the
     * two need not describe the same moment.
     */
    private String timeString;
    private int score;
    private boolean isShowScore;
    private int praisedCount;

    /**
     * Arguments are positional and several neighbours share a type (many Strings, four booleans,
     * several ints), so swapping two of them still compiles but silently mislabels data; mapper
     * depends on this exact order. dubbedAvatarList is not a parameter.
     */
    public ShowDetail(String avatar, String avatarFrame, String nickName, String tag,
                         String title, String showMsg, boolean isVip, boolean isSvip,
                         boolean isMyFans, boolean isFollowed, long time, int fansCount,
                         int playCount, int dubbedCount, List<Medal> medalList, String courseId,
                         String cover, String video, String audio, int commentCount, boolean isPraised,
                       String shareUrl, String uid, String timeString, int score, boolean isShowScore, int praisedCount) {
        this.praisedCount = praisedCount;
        this.isShowScore = isShowScore;
        this.score = score;
        this.timeString = timeString;
        this.uid = uid;
        this.shareUrl = shareUrl;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.nickName = nickName;
        this.tag = tag;
        this.title = title;
        this.showMsg = showMsg;
        this.isVip = isVip;
        this.isSvip = isSvip;
        this.isMyFans = isMyFans;
        this.isFollowed = isFollowed;
        this.time = time;
        this.fansCount = fansCount;
        this.playCount = playCount;
        this.dubbedCount = dubbedCount;
        this.medalList = medalList;
        this.courseId = courseId;
        this.cover = cover;
        this.video = video;
        this.audio = audio;
        this.commentCount = commentCount;
        this.isPraised = isPraised;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMyFans() {
        return isMyFans;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isSvip() {
        return isSvip;
    }

    public long getTime() {
        return time;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getDubbedCount() {
        return dubbedCount;
    }

    public List<Medal> getMedalList() {
        return medalList;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getDubbedAvatarList() {
        return dubbedAvatarList;
    }

    /**
     * Unlike the four setters below, this one does not call notifyPropertyChanged, so views
     * already bound to this object are not refreshed by it.
     */
    public void setDubbedAvatarList(List<String> dubbedAvatarList) {
        this.dubbedAvatarList = dubbedAvatarList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getAudio() {
        return audio;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public String getUid() {
        return uid;
    }

    public String getTimeString() {
        return timeString;
    }

    public int getScore() {
        return score;
    }

    public boolean isShowScore() {
        return isShowScore;
    }

    public int getPraisedCount() {
        return praisedCount;
    }

    /**
     * Runs the patch check first, then writes the field, then notifies BR.commentCount. The notify
     * must come after the write, because binding reads the new value through getCommentCount.
     */
    public void setCommentCount(int commentCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(commentCount)}, this, changeQuickRedirect, false, 5667, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.commentCount = commentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 for the proxy argument array, with Boolean.TYPE as
     * its declared parameter type.
     */
    public void setPraised(boolean praised) {
        if (PatchProxy.proxy(new Object[]{new Byte(praised ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5666, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.isPraised = praised;
        // Data binding derives BR.praised from the isPraised getter, which is why the id is not
        // named isPraised.
        notifyPropertyChanged(BR.praised);
    }

    /**
     * Same order as setCommentCount: patch check, write, then notify BR.praisedCount.
     */
    public void setPraisedCount(int praisedCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(praisedCount)}, this, changeQuickRedirect, false, 5665, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.praisedCount = praisedCount;
        notifyPropertyChanged(BR.praisedCount);
    }

    /**
     * The boolean is boxed as a Byte for the proxy call, and BR.followed matches the isFollowed
     * getter.
     */
    public void setFollowed(boolean followed) {
        if (PatchProxy.proxy(new Object[]{new Byte(followed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5668, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.isFollowed = followed;
        notifyPropertyChanged(BR.followed);
    }

    /**
     * Must be Serializable because ShowDetail is Serializable and holds a list of these.
     */
    public static class Medal implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String picUrl;

        // Only the picture is kept; title and description are accepted but not stored.
        public Medal(String picUrl, String title, String description) {
            this.picUrl = picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * Copies the entity's pic, title and db_description into the constructor. A null
         * medalEntity throws NullPointerException on the field read unless the proxy handles the
         * call first.
         */
        public static Medal fromEntity(ShowDetailEntity.MedalEntity medalEntity) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{medalEntity}, null, changeQuickRedirect, true, 5671, new Class[]{ShowDetailEntity.MedalEntity.class}, Medal.class);
            if (proxyResult.isSupported) {
                return (Medal) proxyResult.result;
            }
            return new Medal(medalEntity.pic, medalEntity.title, medalEntity.db_description);
        }
    }

    /**
     * A null entity throws NullPointerException at the medals read once the proxy declines.
     */
    public static ShowDetail mapper(ShowDetailEntity showDetailEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{showDetailEntity}, null, changeQuickRedirect, true, 5669, new Class[]{ShowDetailEntity.class}, ShowDetail.class);
        if (proxyResult.isSupported) {
            return (ShowDetail) proxyResult.result;
        }
        // The medal list is built before the constructor call. When FZUtils.isNotEmpty rejects
        // medals, it stays an empty list rather than null.
        List<Medal> medalList = new ArrayList<>();
        if (FZUtils.isNotEmpty(showDetailEntity.medals)) {
            for (ShowDetailEntity.MedalEntity medalEntity : showDetailEntity.medals) {
                medalList.add(Medal.fromEntity(medalEntity));
            }
        }
        // Mapping is not name-for-name: the tag is a fixed literal and dubbedCount is the constant
        // 100. cover comes from pic, video from course_video_srt, playCount from views,
        // commentCount from comments and praisedCount from supports. For example, an entity with
        // views 250 and supports 12 yields getPlayCount() 250 and getPraisedCount() 12.
        return new ShowDetail(
                showDetailEntity.avatar,
                showDetailEntity.avatar_frame,
                showDetailEntity.nickname,
                "新秀",
                showDetailEntity.course_title,
                showDetailEntity.info,
                showDetailEntity.isVip(),
                showDetailEntity.isSvip(),
                showDetailEntity.isMyFans(),
                showDetailEntity.isFollow(),
                showDetailEntity.update_time,
                showDetailEntity.fans,
                showDetailEntity.views,
                100,
                medalList,
                showDetailEntity.course_id,
                showDetailEntity.pic,
                showDetailEntity.course_video_srt,
                showDetailEntity.audio,
                showDetailEntity.comments,
                showDetailEntity.isPraised(),
                showDetailEntity.share_url,
                showDetailEntity.uid,
                showDetailEntity.create_time,
                showDetailEntity.score,
                showDetailEntity.isShowScore(),
                showDetailEntity.supports);
    }

    /**
     * Returns one avatar per entity, in input order, keeping duplicates and null avatars as they
     * are; three users give three strings. If FZUtils.isNotEmpty rejects the input, the result is
     * a fresh empty list, never null.
     */
    public static List<String> getDubbedUserList(List<ShowDubbedUserEntity> pageEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageEntity}, null, changeQuickRedirect, true, 5670, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> result = new ArrayList<>();
        if (FZUtils.isNotEmpty(pageEntity)) {
            for (ShowDubbedUserEntity dubbedUserEntity : pageEntity) {
                result.add(dubbedUserEntity.avatar);
            }
        }
        return result;
    }
}
