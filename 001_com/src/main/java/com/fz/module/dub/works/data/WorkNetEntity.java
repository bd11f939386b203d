/*
 * Holds one work record decoded from JSON by Gson, together with the user, course and media values
 * that arrive with it. Each private field is bound to a snake_case JSON key through
 * @SerializedName and exposed by a plain getter and setter pair. The public fields at the end
 * carry no annotation, so under Gson's default naming their Java names are the JSON keys. Nothing
 * is computed or checked here: values stay as the server sent them, a missing key leaves a String
 * null and an int 0. No constructor is declared, so Gson builds instances through the implicit
 * no-argument constructor and then fills the fields by reflection.
 */
package com.fz.module.dub.works.data;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The class implements no methods for IKeep, so that interface adds no behaviour to the accessors
 * below, and equals and hashCode are not overridden, so two instances with the same data still
 * compare by identity.
 */
public class WorkNetEntity implements IKeep {

    /**
     * Gson reads and writes the key given in the annotation, not the Java field name. A field can
     * therefore be renamed safely, but the annotation string must keep matching the server's key
     * exactly, including case and underscores.
     */
    @SerializedName("album_id")
    private String albumId;
    @SerializedName("area")
    private String area;
    /**
     * Most keys are declared as String, even ones whose values may be numeric text, so Gson stores
     * the raw text and callers must parse it themselves; Integer.parseInt on a null or non-numeric
     * value throws NumberFormatException, so guard before converting.
     */
    @SerializedName("assign_times")
    private String assignTimes;
    @SerializedName("audio")
    private String audio;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("avatar_frame")
    private String avatarFrame;
    @SerializedName("bg_pic")
    private String bgPic;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("comments")
    private String comments;
    @SerializedName("cooperate_id")
    private String cooperateId;
    @SerializedName("cooperates")
    private String cooperates;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("course_title")
    private String courseTitle;
    @SerializedName("create_time")
    private String createTime;
    /**
     * data_from is one of the few keys bound to int. Gson parses a JSON number, or a quoted string
     * holding a number, into it. A missing key leaves 0. A non-numeric value makes the whole
     * decode fail with JsonSyntaxException, not just this field.
     */
    @SerializedName("data_from")
    private int dataFrom;
    @SerializedName("dav")
    private String dav;
    @SerializedName("description")
    private String description;
    @SerializedName("dif_level")
    private String difLevel;
    @SerializedName("duration")
    private String duration;
    /**
     * dv_type is also an int, so a value of 0 means either an explicit 0 or an absent key, and
     * this object cannot tell the two apart.
     */
    @SerializedName("dv_type")
    private int dvType;
    @SerializedName("exp_id")
    private String expId;
    @SerializedName("hot_comment")
    private String hotComment;
    @SerializedName("hot_comment_nickname")
    private String hotCommentNickname;
    /**
     * id is a String, so matching records by id needs equals() rather than ==, and a null id must
     * be checked first.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("info")
    private String info;
    /**
     * The String flags such as is_best_show, is_blue and is_classic are null when the key is
     * missing, so compare them with the constant on the left of equals to avoid a
     * NullPointerException.
     */
    @SerializedName("is_best_show")
    private String isBestShow;
    @SerializedName("is_blue")
    private String isBlue;
    @SerializedName("is_classic")
    private String isClassic;
    /**
     * is_collect is an int, unlike most of the is_ flags around it, so it reads 0 when absent and
     * has to be compared as a number, not as text.
     */
    @SerializedName("is_collect")
    private int isCollect;
    @SerializedName("is_explain")
    private String isExplain;
    @SerializedName("is_follow")
    private String isFollow;
    @SerializedName("is_following")
    private String isFollowing;
    /**
     * is_hide is an int as well, with the same 0-when-absent rule as is_collect.
     */
    @SerializedName("is_hide")
    private int isHide;
    @SerializedName("is_needbuy")
    private String isNeedbuy;
    @SerializedName("is_recommend")
    private String isRecommend;
    @SerializedName("is_support")
    private String isSupport;
    @SerializedName("is_svip")
    private String isSvip;
    /**
     * is_talent is the other int flag here; changing any of these int flags to String, or the
     * reverse, changes how every caller must compare it.
     */
    @SerializedName("is_talent")
    private int isTalent;
    @SerializedName("is_vip")
    private String isVip;
    @SerializedName("isalbum")
    private String isalbum;
    @SerializedName("nature")
    private String nature;
    @SerializedName("need_sex")
    private String needSex;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("org_id")
    private String orgId;
    @SerializedName("original_audio")
    private String originalAudio;
    @SerializedName("permit_client")
    private String permitClient;
    @SerializedName("permit_show")
    private String permitShow;
    @SerializedName("pic")
    private String pic;
    /**
     * rank is an int, so an absent rank and a rank of 0 look the same to callers.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("recommend_expire")
    private String recommendExpire;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("retrieve_id")
    private String retrieveId;
    /**
     * role is an int with a getter but no setter, so in this class its value only ever comes from
     * Gson or other reflection.
     */
    @SerializedName("role")
    private int role;
    @SerializedName("scene_type")
    private String sceneType;
    @SerializedName("school")
    private String school;
    @SerializedName("school_str")
    private String schoolStr;
    @SerializedName("second_learn")
    private String secondLearn;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("shares")
    private String shares;
    @SerializedName("show_audio")
    private String showAudio;
    @SerializedName("show_info")
    private String showInfo;
    @SerializedName("show_peoples")
    private String showPeoples;
    @SerializedName("show_report_url")
    private String showReportUrl;
    /**
     * show_role is an int with a getter but no setter, the same arrangement as role.
     */
    @SerializedName("show_role")
    private int showRole;
    @SerializedName("show_tag")
    private String showTag;
    @SerializedName("shows")
    private String shows;
    @SerializedName("sort")
    private String sort;
    @SerializedName("status")
    private String status;
    @SerializedName("strategy_id")
    private String strategyId;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("subtitle_en")
    private String subtitleEn;
    @SerializedName("supports")
    private String supports;
    @SerializedName("title")
    private String title;
    @SerializedName("uid")
    private String uid;
    /**
     * video, video_blue and video_hd are separate keys; nothing in this class chooses among them
     * or falls back from one to another, so a caller picking one must handle any of them being
     * null.
     */
    @SerializedName("video")
    private String video;
    @SerializedName("video_blue")
    private String videoBlue;
    @SerializedName("video_hd")
    private String videoHd;
    @SerializedName("video_size")
    private String videoSize;
    /**
     * video_srt and video_srt_size are kept as two independent Strings; nothing here ties the size
     * to the value or checks that both are present.
     */
    @SerializedName("video_srt")
    private String videoSrt;
    @SerializedName("video_srt_size")
    private String videoSrtSize;
    @SerializedName("views")
    private String views;

    /**
     * Every accessor from here on only reads or writes its backing field, with no conversion,
     * validation or null handling, so a String getter returns null and an int getter returns 0 for
     * a key the JSON did not contain.
     */
    public String getAlbumId() {
        return albumId;
    }

    /**
     * Setters change only this in-memory object and store a null argument as is; a later Gson
     * toJson on the object writes the new value under the annotated key.
     */
    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAssignTimes() {
        return assignTimes;
    }

    public void setAssignTimes(String assignTimes) {
        this.assignTimes = assignTimes;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCooperateId() {
        return cooperateId;
    }

    public void setCooperateId(String cooperateId) {
        this.cooperateId = cooperateId;
    }

    public String getCooperates() {
        return cooperates;
    }

    public void setCooperates(String cooperates) {
        this.cooperates = cooperates;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the primitive value, so callers never see null here; 0 stands for both an explicit 0
     * and a missing data_from.
     */
    public int getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getDav() {
        return dav;
    }

    public void setDav(String dav) {
        this.dav = dav;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDifLevel() {
        return difLevel;
    }

    public void setDifLevel(String difLevel) {
        this.difLevel = difLevel;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Like getDataFrom, this returns 0 both when dv_type was 0 and when the key was absent.
     */
    public int getDvType() {
        return dvType;
    }

    public void setDvType(int dvType) {
        this.dvType = dvType;
    }

    public String getExpId() {
        return expId;
    }

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public String getHotComment() {
        return hotComment;
    }

    public void setHotComment(String hotComment) {
        this.hotComment = hotComment;
    }

    public String getHotCommentNickname() {
        return hotCommentNickname;
    }

    public void setHotCommentNickname(String hotCommentNickname) {
        this.hotCommentNickname = hotCommentNickname;
    }

    /**
     * Returns the raw id text, which may be null if the response lacked the key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsBestShow() {
        return isBestShow;
    }

    public void setIsBestShow(String isBestShow) {
        this.isBestShow = isBestShow;
    }

    public String getIsBlue() {
        return isBlue;
    }

    public void setIsBlue(String isBlue) {
        this.isBlue = isBlue;
    }

    public String getIsClassic() {
        return isClassic;
    }

    public void setIsClassic(String isClassic) {
        this.isClassic = isClassic;
    }

    /**
     * Returns 0 when is_collect was absent or explicitly 0; any other number comes straight from
     * the JSON.
     */
    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Overwrites the int flag in place; Gson would serialize this value as a JSON number, whereas
     * the String flags serialize as JSON strings.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsExplain() {
        return isExplain;
    }

    public void setIsExplain(String isExplain) {
        this.isExplain = isExplain;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(String isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * Reads the int is_hide value, 0 when absent.
     */
    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getIsNeedbuy() {
        return isNeedbuy;
    }

    public void setIsNeedbuy(String isNeedbuy) {
        this.isNeedbuy = isNeedbuy;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public String getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    /**
     * Reads the int is_talent value, 0 when absent.
     */
    public int getIsTalent() {
        return isTalent;
    }

    public void setIsTalent(int isTalent) {
        this.isTalent = isTalent;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIsalbum() {
        return isalbum;
    }

    public void setIsalbum(String isalbum) {
        this.isalbum = isalbum;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNeedSex() {
        return needSex;
    }

    public void setNeedSex(String needSex) {
        this.needSex = needSex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOriginalAudio() {
        return originalAudio;
    }

    public void setOriginalAudio(String originalAudio) {
        this.originalAudio = originalAudio;
    }

    public String getPermitClient() {
        return permitClient;
    }

    public void setPermitClient(String permitClient) {
        this.permitClient = permitClient;
    }

    public String getPermitShow() {
        return permitShow;
    }

    public void setPermitShow(String permitShow) {
        this.permitShow = permitShow;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Reads rank as a primitive, 0 when absent.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRecommendExpire() {
        return recommendExpire;
    }

    public void setRecommendExpire(String recommendExpire) {
        this.recommendExpire = recommendExpire;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRetrieveId() {
        return retrieveId;
    }

    public void setRetrieveId(String retrieveId) {
        this.retrieveId = retrieveId;
    }

    /**
     * The only way to read role; with no setter declared, code outside this class cannot change it
     * except through reflection or a fresh decode.
     */
    public int getRole() {
        return role;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchoolStr() {
        return schoolStr;
    }

    public void setSchoolStr(String schoolStr) {
        this.schoolStr = schoolStr;
    }

    public String getSecondLearn() {
        return secondLearn;
    }

    public void setSecondLearn(String secondLearn) {
        this.secondLearn = secondLearn;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getShowAudio() {
        return showAudio;
    }

    public void setShowAudio(String showAudio) {
        this.showAudio = showAudio;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public String getShowPeoples() {
        return showPeoples;
    }

    public void setShowPeoples(String showPeoples) {
        this.showPeoples = showPeoples;
    }

    public String getShowReportUrl() {
        return showReportUrl;
    }

    public void setShowReportUrl(String showReportUrl) {
        this.showReportUrl = showReportUrl;
    }

    /**
     * The only accessor for show_role, read-only like getRole.
     */
    public int getShowRole() {
        return showRole;
    }

    public String getShowTag() {
        return showTag;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public String getShows() {
        return shows;
    }

    public void setShows(String shows) {
        this.shows = shows;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubtitleEn() {
        return subtitleEn;
    }

    public void setSubtitleEn(String subtitleEn) {
        this.subtitleEn = subtitleEn;
    }

    public String getSupports() {
        return supports;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the uid text unchanged; it is a String, so compare it with equals and expect null if
     * the key was missing.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the video value as received, with no fallback to video_hd or video_blue.
     */
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoBlue() {
        return videoBlue;
    }

    public void setVideoBlue(String videoBlue) {
        this.videoBlue = videoBlue;
    }

    public String getVideoHd() {
        return videoHd;
    }

    public void setVideoHd(String videoHd) {
        this.videoHd = videoHd;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoSrt() {
        return videoSrt;
    }

    public void setVideoSrt(String videoSrt) {
        this.videoSrt = videoSrt;
    }

    public String getVideoSrtSize() {
        return videoSrtSize;
    }

    public void setVideoSrtSize(String videoSrtSize) {
        this.videoSrtSize = videoSrtSize;
    }

    /**
     * Returns views as raw text, not a number; parse it before any arithmetic or numeric sorting,
     * since text order differs from numeric order.
     */
    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * The fields from here on are public and unannotated, so Gson binds them by their exact Java
     * names. Renaming one, for example to camelCase, would quietly stop it from being filled, with
     * no error. They are read and written directly, with no accessors.
     */
    public int community_level;
    public String cooperate_nickname;
    public String cooperate_uid;
    /**
     * fans is an int, so it reads 0 when the key is absent, while the String fields next to it
     * read null.
     */
    public int fans;
    /**
     * mini_id and mini_path are separate Strings; nothing here checks that both are present
     * together.
     */
    public String mini_id;
    public String mini_path;
    /**
     * user_shows is a String, kept apart from the annotated shows field because it binds to a
     * different key.
     */
    public String user_shows;

}
