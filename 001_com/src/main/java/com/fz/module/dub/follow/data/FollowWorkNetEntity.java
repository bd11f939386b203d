/*
 * Gson model of one feed item: a module string plus a FeedsEntity that holds the author's profile
 * fields and an InfoEntity describing the work, whose lastShowPeoples list holds further user
 * entries. Annotated fields take their JSON keys from @SerializedName; the public fields without
 * it fall back to Gson's default of the Java field name. Most values stay strings as received,
 * counts and flags included, while a few flags and ids are ints that read as 0 when the key is
 * absent. The classes only store values; no method checks, converts or derives anything.
 */
package com.fz.module.dub.follow.data;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FollowWorkNetEntity implements IKeep {

    /**
     * Null when the response has no feeds key, so callers of getFeeds must expect null.
     */
    @SerializedName("feeds")
    private FeedsEntity feeds;
    /**
     * Kept as the raw string; nothing here maps it to a fixed set of values.
     */
    @SerializedName("module")
    private String module;

    public FeedsEntity getFeeds() {
        return feeds;
    }

    public String getModule() {
        return module;
    }

    public void setFeeds(FeedsEntity feeds) {
        this.feeds = feeds;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Author-level part of an item. Flags such as is_vip, is_talent and is_svip arrive as strings,
     * so checking them means comparing text rather than testing a boolean.
     */
    public static class FeedsEntity implements IKeep {

        @SerializedName("id")
        private String id;
        /**
         * user_number is a String here but an int in LastShowPeoplesEntity, so the same key parses
         * differently in the two classes.
         */
        @SerializedName("user_number")
        private String userNumber;
        @SerializedName("uid")
        private String uid;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("avatar_frame")
        private String avatarFrame;
        @SerializedName("type")
        private String type;
        /**
         * Kept verbatim; nothing here parses it into a date or number.
         */
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("uc_id")
        private String ucId;
        @SerializedName("dv_type")
        private String dvType;
        /**
         * Birthday, school and the other profile values are stored as plain strings with no format
         * check.
         */
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("school")
        private String school;
        @SerializedName("school_str")
        private String schoolStr;
        @SerializedName("is_vip")
        private String isVip;
        @SerializedName("is_talent")
        private String isTalent;
        @SerializedName("is_svip")
        private String isSvip;
        @SerializedName("dav")
        private String dav;
        /**
         * Nested object describing the work; null when the key is missing.
         */
        @SerializedName("info")
        private InfoEntity info;

        public String getId() {
            return id;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public String getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUcId() {
            return ucId;
        }

        public String getDvType() {
            return dvType;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSchool() {
            return school;
        }

        public String getSchoolStr() {
            return schoolStr;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getIsTalent() {
            return isTalent;
        }

        public String getIsSvip() {
            return isSvip;
        }

        public String getDav() {
            return dav;
        }

        public InfoEntity getInfo() {
            return info;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUcId(String ucId) {
            this.ucId = ucId;
        }

        public void setDvType(String dvType) {
            this.dvType = dvType;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSchoolStr(String schoolStr) {
            this.schoolStr = schoolStr;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setIsTalent(String isTalent) {
            this.isTalent = isTalent;
        }

        public void setIsSvip(String isSvip) {
            this.isSvip = isSvip;
        }

        public void setDav(String dav) {
            this.dav = dav;
        }

        public void setInfo(InfoEntity info) {
            this.info = info;
        }

        /**
         * Work-level details: media urls, counters, int flags and a few text snippets, plus the
         * list of extra user entries.
         */
        public static class InfoEntity implements IKeep {

            @SerializedName("share_url")
            private String shareUrl;
            @SerializedName("title")
            private String title;
            @SerializedName("pic")
            private String pic;
            @SerializedName("video")
            private String video;
            @SerializedName("duration")
            private String duration;
            @SerializedName("role")
            private String role;
            @SerializedName("show_id")
            private String showId;
            /**
             * An int, so a missing key reads as 0, and a non-numeric string makes Gson fail the
             * whole parse.
             */
            @SerializedName("course_id")
            private int courseId;
            /**
             * fans has no annotation, so Gson reads it from the key named fans; it is public and
             * has no accessor.
             */
            public int fans;
            /**
             * Starts as "0", so an absent views key still yields a count string; an explicit JSON
             * null overwrites it with null.
             */
            @SerializedName("views")
            private String views = "0";
            /**
             * Unlike views, supports and comments have no default and stay null when absent.
             */
            @SerializedName("supports")
            private String supports;
            @SerializedName("comments")
            private String comments;
            /**
             * is_hide and the other int flags below read as 0 when their keys are absent.
             */
            @SerializedName("is_hide")
            private int isHide;
            @SerializedName("need_sex")
            private String needSex;
            @SerializedName("cooperates")
            private String cooperates;
            @SerializedName("show_tag")
            private String showTag;
            @SerializedName("is_support")
            private int isSupport;
            @SerializedName("is_recommend")
            private int isRecommend;
            @SerializedName("recommend_expire")
            private int recommendExpire;
            @SerializedName("is_best_show")
            private int isBestShow;
            @SerializedName("second_learn")
            private String secondLearn;
            @SerializedName("video_srt")
            private String videoSrt;
            @SerializedName("show_audio")
            private String showAudio;
            @SerializedName("show_report_url")
            private String showReportUrl;
            /**
             * Public and unannotated like fans, read from the key info; it is a string and
             * separate from the info object held by FeedsEntity.
             */
            public String info;
            @SerializedName("hot_comment_nickname")
            private String hotCommentNickname;
            @SerializedName("hot_comment")
            private String hotComment;
            /**
             * Starts empty, so an absent key gives an empty list; an explicit JSON null or
             * setLastShowPeoples(null) leaves null instead.
             */
            @SerializedName("last_show_peoples")
            private List<LastShowPeoplesEntity> lastShowPeoples = new ArrayList<>();

            public String getShareUrl() {
                return shareUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getVideo() {
                return video;
            }

            public String getDuration() {
                return duration;
            }

            public String getRole() {
                return role;
            }

            public String getShowId() {
                return showId;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getViews() {
                return views;
            }

            public String getSupports() {
                return supports;
            }

            public String getComments() {
                return comments;
            }

            public int getIsHide() {
                return isHide;
            }

            public String getNeedSex() {
                return needSex;
            }

            public String getCooperates() {
                return cooperates;
            }

            public String getShowTag() {
                return showTag;
            }

            public int getIsSupport() {
                return isSupport;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public int getRecommendExpire() {
                return recommendExpire;
            }

            public int getIsBestShow() {
                return isBestShow;
            }

            public String getSecondLearn() {
                return secondLearn;
            }

            public String getVideoSrt() {
                return videoSrt;
            }

            public String getShowAudio() {
                return showAudio;
            }

            public String getShowReportUrl() {
                return showReportUrl;
            }

            public String getHotCommentNickname() {
                return hotCommentNickname;
            }

            public String getHotComment() {
                return hotComment;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this entity.
             */
            public List<LastShowPeoplesEntity> getLastShowPeoples() {
                return lastShowPeoples;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setShowId(String showId) {
                this.showId = showId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setViews(String views) {
                this.views = views;
            }

            public void setSupports(String supports) {
                this.supports = supports;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setIsHide(int isHide) {
                this.isHide = isHide;
            }

            public void setNeedSex(String needSex) {
                this.needSex = needSex;
            }

            public void setCooperates(String cooperates) {
                this.cooperates = cooperates;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public void setIsSupport(int isSupport) {
                this.isSupport = isSupport;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setRecommendExpire(int recommendExpire) {
                this.recommendExpire = recommendExpire;
            }

            public void setIsBestShow(int isBestShow) {
                this.isBestShow = isBestShow;
            }

            public void setSecondLearn(String secondLearn) {
                this.secondLearn = secondLearn;
            }

            public void setVideoSrt(String videoSrt) {
                this.videoSrt = videoSrt;
            }

            public void setShowAudio(String showAudio) {
                this.showAudio = showAudio;
            }

            public void setShowReportUrl(String showReportUrl) {
                this.showReportUrl = showReportUrl;
            }

            public void setHotCommentNickname(String hotCommentNickname) {
                this.hotCommentNickname = hotCommentNickname;
            }

            public void setHotComment(String hotComment) {
                this.hotComment = hotComment;
            }

            public void setLastShowPeoples(List<LastShowPeoplesEntity> lastShowPeoples) {
                this.lastShowPeoples = lastShowPeoples;
            }

            /**
             * Minimal user record for each entry of last_show_peoples; it reuses several key names
             * from FeedsEntity but has none of its flags.
             */
            public static class LastShowPeoplesEntity implements IKeep {

                @SerializedName("id")
                private String id;
                /**
                 * An int here, so a non-numeric user_number in an entry fails the parse and an
                 * absent one reads as 0.
                 */
                @SerializedName("user_number")
                private int userNumber;
                @SerializedName("uid")
                private String uid;
                @SerializedName("nickname")
                private String nickname;
                @SerializedName("avatar")
                private String avatar;
                @SerializedName("avatar_frame")
                private String avatarFrame;
                @SerializedName("birthday")
                private String birthday;
                @SerializedName("uc_id")
                private String ucId;
                @SerializedName("create_time")
                private String createTime;

                public String getId() {
                    return id;
                }

                public int getUserNumber() {
                    return userNumber;
                }

                public String getUid() {
                    return uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getAvatarFrame() {
                    return avatarFrame;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getUcId() {
                    return ucId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUserNumber(int userNumber) {
                    this.userNumber = userNumber;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setAvatarFrame(String avatarFrame) {
                    this.avatarFrame = avatarFrame;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public void setUcId(String ucId) {
                    this.ucId = ucId;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }

        /**
         * Annotated public field read from community_level; the fields after it have no annotation
         * and use their own names, snake case included, as keys.
         */
        @SerializedName("community_level")
        public int communityLevel;//用户社区等级
        /**
         * Three keys declared on one line, each read by its own name and stored as a string.
         */
        public String cooperate_uid, cooperate_id, cooperate_nickname;
        /**
         * show_role and role are ints and read as 0 when absent.
         */
        public int show_role;
        public int role;
        public String user_shows;
        public String course_title;

        /**
         * mini_path and mini_id have no accessors and are read and written directly.
         */
        public String mini_path;
        public String mini_id;

    }


}
