/*
 * Gson-mapped network record for one recommended user, with each field tied to its JSON key by
 * @SerializedName. Every value is kept as a String, including the ones that read as flags or
 * counts, so any caller that needs a number or a boolean must parse the text itself. The uid,
 * avatar, avatar_frame and nickname keys hold the same kinds of values as the fields of
 * RecommendFollowUserEntity.Entity. The getters and setters do no checks or conversion.
 */
package com.fz.module.dub.follow.data;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;

public class RecommendFollowUserNetEntity implements IKeep {
    /**
     * The annotation string, not the Java field name, decides the JSON key, so renaming a field
     * keeps the wire format but editing the annotation changes it.
     */
    @SerializedName("dv_type")
    private String dvType;
    @SerializedName("dav")
    private String dav;
    @SerializedName("status")
    private String status;
    /**
     * Counts such as fans and shows stay as text; a key missing from the JSON leaves its field
     * null, so parse with a null check.
     */
    @SerializedName("fans")
    private String fans;
    @SerializedName("shows")
    private String shows;
    @SerializedName("uid")
    private String uid;
    /**
     * is_talent, is_vip and is_svip are strings rather than booleans, so any check on them
     * compares text.
     */
    @SerializedName("is_talent")
    private String isTalent;
    @SerializedName("avatar_frame")
    private String avatarFrame;
    @SerializedName("is_vip")
    private String isVip;
    @SerializedName("is_svip")
    private String isSvip;
    @SerializedName("avatar")
    private String avatar;
    /**
     * realname and nickname come from separate keys and are stored independently.
     */
    @SerializedName("realname")
    private String realname;
    @SerializedName("nickname")
    private String nickname;

    public String getDvType() {
        return dvType;
    }

    public String getDav() {
        return dav;
    }

    public String getStatus() {
        return status;
    }

    public String getFans() {
        return fans;
    }

    public String getShows() {
        return shows;
    }

    public String getUid() {
        return uid;
    }

    public String getIsTalent() {
        return isTalent;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getIsSvip() {
        return isSvip;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setDvType(String dvType) {
        this.dvType = dvType;
    }

    public void setDav(String dav) {
        this.dav = dav;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setShows(String shows) {
        this.shows = shows;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIsTalent(String isTalent) {
        this.isTalent = isTalent;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
