/*
 * Holds the data-binding model for one mini-video detail page, built from a server entity by
 * create(). Identity, media and author values are fixed at construction, while counters and flags
 * such as likes, praise, collect and follow can change later. Most of those setters notify bound
 * views with the matching BR id. Whether the video is open, or belongs to the viewer, decides the
 * visible and hidden flags. The nickname label and content show "--" in place of their values when
 * not visible. Many methods first offer the call to a Robust patch proxy.
 */
package com.fz.module.minivideo.detail;

import androidx.databinding.BaseObservable;

import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.data.entity.MiniVideoAdvert;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MiniVideoDetail extends BaseObservable {
    /**
     * Static redirect handle that the Robust PatchProxy calls consult; it is shared by every
     * instance and by the static create().
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String albumId;
    private final String albumTitle;
    private final int type;
    private final String id;
    private final String uid;
    private final int fansCount;
    private final String nickname;
    private final String avatar;
    private final boolean self;
    private final String cover;
    private final String video;
    private final int viewCount;
    private final String miniId;
    private final String miniPath;
    private final String content;
    private final String reportUrl;
    private final String shareUrl;
    /**
     * Masks the nickname label and content when false; create() sets it when the video is open or
     * owned by the viewer.
     */
    private final boolean visible;
    private final boolean forbidComment;
    private final MiniVideoAdvert advert;

    /**
     * Unlike the other content fields it is not final; setSrt replaces it without notifying
     * bindings.
     */
    private String srt;

    /**
     * The counts below start from the entity's statistics and are replaced wholesale by their
     * setters; nothing here increments them.
     */
    private int shareCount;
    private int commentCount;
    private int likeCount;

    private boolean praised;
    private boolean collected;
    private boolean followed;
    /**
     * collectId and extraInfo change through plain setters with no binding notification, so views
     * read them only on rebind.
     */
    private String collectId;
    private String extraInfo;
    /**
     * create() sets this to the inverse of open regardless of ownership, so a closed video owned
     * by the viewer is both visible and hidden.
     */
    private boolean hidden;

    /**
     * Parameter order differs from field order (views is stored as viewCount), so callers must
     * match positions exactly; create() below is the caller shown.
     */
    public MiniVideoDetail(String id, String uid, String cover, String video, String nickname, String content, String avatar, int likeCount, int commentCount, int shareCount, boolean praised, boolean followed, boolean visible, boolean collected, boolean hidden, int type, String collectId, String shareUrl, String miniId, String miniPath, String reportUrl, int fansCount, boolean vip, boolean svip, int views, boolean self, String albumId, String albumTitle, String srt, boolean forbidComment, MiniVideoAdvert advert) {
        this.id = id;
        this.uid = uid;
        this.cover = cover;
        this.video = video;
        this.nickname = nickname;
        this.content = content;
        this.avatar = avatar;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.praised = praised;
        this.followed = followed;
        this.visible = visible;
        this.collected = collected;
        this.hidden = hidden;
        this.type = type;
        this.collectId = collectId;

        this.shareUrl = shareUrl;
        this.miniId = miniId;
        this.miniPath = miniPath;
        this.reportUrl = reportUrl;
        this.fansCount = fansCount;
        this.viewCount = views;
        this.self = self;
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.srt = srt;
        this.forbidComment = forbidComment;
        this.advert = advert;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getNicknameLabel() {
        // When a Robust patch supports this call, its result replaces the body below; the same
        // check in the setters skips both assignment and notification.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13162, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: nickname "Amy" gives "@Amy" when visible and "@ --" otherwise; a null nickname
        // while visible yields "@null" through string concatenation.
        if (visible) return "@" + nickname;
        return "@ --";
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAvatar() {
        // A null avatar is turned into an empty string, so bindings never receive null here.
        return avatar == null ? "" : avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        // Content is returned unmasked when visible, including null; only the hidden case
        // guarantees a non-null "--".
        if (visible) return content;
        return "--";
    }

    public String getCover() {
        return cover;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getId() {
        return id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSrt() {
        return srt;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVideo() {
        return video;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getShareCount() {
        return shareCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isForbidComment() {
        return forbidComment;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setCommentCount(int commentCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(commentCount)}, this, changeQuickRedirect, false, 13164, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.commentCount = commentCount;
        // Notifying with the generated BR id refreshes only views bound to this property; it fires
        // even when the value is unchanged.
        notifyPropertyChanged(BR.commentCount);
    }

    public void setPraised(boolean praised) {
        if (PatchProxy.proxy(new Object[]{new Byte(praised ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13166, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.praised = praised;
        notifyPropertyChanged(BR.praised);
    }

    public void setSrt(String srt) {
        // No notifyPropertyChanged here, so bound subtitle views keep the old value until they
        // rebind.
        this.srt = srt;
    }

    public void setCollected(boolean collected) {
        if (PatchProxy.proxy(new Object[]{new Byte(collected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13160, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.collected = collected;
        notifyPropertyChanged(BR.collected);
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setHidden(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13159, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.hidden = hidden;
        notifyPropertyChanged(BR.hidden);
    }

    public void setFollowed(boolean followed) {
        if (PatchProxy.proxy(new Object[]{new Byte(followed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13161, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.followed = followed;
        notifyPropertyChanged(BR.followed);
    }

    public void setLikeCount(int likeCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(likeCount)}, this, changeQuickRedirect, false, 13163, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.likeCount = likeCount;
        notifyPropertyChanged(BR.likeCount);
    }

    public void setShareCount(int shareCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(shareCount)}, this, changeQuickRedirect, false, 13165, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.shareCount = shareCount;
        notifyPropertyChanged(BR.shareCount);
    }

    public String getEmptyText() {
        // Same placeholder that getContent uses for a non-visible video, for bindings that need a
        // fixed dash text.
        return "--";
    }

    public MiniVideoAdvert getAdvert() {
        return advert;
    }

    /**
     * Builds the detail model from the entity; uid is the current user's id.
     */
    public static MiniVideoDetail create(MiniVideoDetailEntity entity, String uid) {
        // The target is null and the static flag true because create is static; a supporting patch
        // supplies the whole result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, uid}, null, changeQuickRedirect, true, 13167, new Class[]{MiniVideoDetailEntity.class, String.class}, MiniVideoDetail.class);
        if (result.isSupported) {
            return (MiniVideoDetail) result.result;
        }
        // uid must be non-null or equals throws NullPointerException; a null entity.uid just makes
        // self false.
        boolean self = uid.equals(entity.uid);
        // Maps pic to cover, title to content, h5_url to shareUrl and statistics to the counts, so
        // entity.statistics must be non-null. Integer flags count as true only when equal to 1. A
        // null album gives empty album id and title. The first advert is used unless
        // FZUtils.isEmpty reports the list empty, giving null.
        return new MiniVideoDetail(
                entity.id,
                entity.uid,
                entity.pic,
                entity.video,
                entity.nickname,
                entity.title,
                entity.avatar,
                entity.statistics.supports,
                entity.statistics.comments,
                entity.statistics.shares,
                entity.is_supported == 1,
                entity.is_followed == 1,
                entity.is_open == 1 || self,
                entity.is_collected == 1,
                entity.is_open != 1,
                entity.show_type,
                entity.collect_id,
                entity.h5_url,
                entity.mini_id,
                entity.mini_path,
                entity.report_url,
                entity.fans,
                entity.is_vip == 1,
                entity.is_svip == 1,
                entity.views,
                self,
                entity.album == null ? "" : entity.album.id,
                entity.album == null ? "" : entity.album.album_title,
                entity.srt,
                entity.isforbid_comment == 1,
                FZUtils.isEmpty(entity.advert) ? null : entity.advert.get(0)
        );
    }
}
