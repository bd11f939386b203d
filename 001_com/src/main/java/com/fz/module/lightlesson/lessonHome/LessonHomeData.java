/*
 * Carries one course's home screen data in a single immutable object: the lesson groups, a
 * waiting-to-open block, a purchase entry and the course summary values. The constructor stores
 * its arguments in fields, and each getter reads one field back with no conversion or parsing.
 * Several getters read a field whose name differs from the getter's, so the field each one returns
 * is noted beside it. The nested FormalCourseData and WaitOpenData carry the purchase link and the
 * opening data.
 */
package com.fz.module.lightlesson.lessonHome;

import com.fz.module.lightlesson.lessonHome.data.GroupEntity;

import java.util.List;

/**
 * 课程列表首页数据: the lesson groups plus the course summary that the learning progress page shows
 * (its getters are named by the home screen's callers; see LessonProgressActivity.createIntent for
 * what each value is).
 */
public class LessonHomeData {
    private WaitOpenData waitOpen;
    /**
     * getGroups returns this same list reference, so a caller that changes the list changes what
     * this object holds.
     */
    private List<GroupEntity> groups;
    private String levelName;
    private String courseId;
    private String totalDays;
    private String graspSentence;
    private String graspVocabulary;
    private String cumulativeMinutes;
    private String achieveStars;
    private String vipDays;
    private String minPunchDay;
    private String unlockLessons;
    private String totalLessons;
    private String unitName;
    private int level;
    private int surplusLessons;
    private int finishCourses;
    private boolean experienceClass;
    private boolean showFloatButton;
    private String sellUrl;
    private String sellIcon;
    private boolean renewal;
    private FormalCourseData formalCourse;
    private String contentType;
    private String levelId;
    private String speakingOutputs;

    /**
     * Each stored argument goes into the field of the same name. With this many adjacent String
     * parameters, swapping two positions still compiles but silently mixes values, so callers must
     * follow this exact order.
     */
    public LessonHomeData(WaitOpenData waitOpen, List<GroupEntity> groups, String levelName, String courseId,
                          String totalDays, String graspSentence, String graspVocabulary, String cumulativeMinutes,
                          String achieveStars, String vipDays, String minPunchDay, String unlockLessons,
                          String totalLessons, String unitName, int level, int surplusLessons, int finishCourses,
                          boolean experienceClass, boolean showFloatButton, String sellUrl, String sellIcon,
                          int vipDayCount, boolean renewal, FormalCourseData formalCourse, String contentType,
                          String serverCourseId, String levelId, String speakingOutputs, int experienceOpen) {
        this.waitOpen = waitOpen;
        this.groups = groups;
        this.levelName = levelName;
        this.courseId = courseId;
        this.totalDays = totalDays;
        this.graspSentence = graspSentence;
        this.graspVocabulary = graspVocabulary;
        this.cumulativeMinutes = cumulativeMinutes;
        this.achieveStars = achieveStars;
        this.vipDays = vipDays;
        this.minPunchDay = minPunchDay;
        this.unlockLessons = unlockLessons;
        this.totalLessons = totalLessons;
        this.unitName = unitName;
        this.level = level;
        this.surplusLessons = surplusLessons;
        this.finishCourses = finishCourses;
        this.experienceClass = experienceClass;
        this.showFloatButton = showFloatButton;
        this.sellUrl = sellUrl;
        this.sellIcon = sellIcon;
        this.renewal = renewal;
        this.formalCourse = formalCourse;
        this.contentType = contentType;
        this.levelId = levelId;
        this.speakingOutputs = speakingOutputs;
    }

    public WaitOpenData getWaitOpen() {
        return waitOpen;
    }

    public List<GroupEntity> getGroups() {
        return groups;
    }

    //课程id
    public String getLessonDate() {
        return courseId;
    }

    public String getCourseName() {
        return levelName;
    }

    /**
     * getLessonTitle, getSubject, getCoverUrl, getStatusText, getTag and getSummary return
     * totalDays, graspSentence, graspVocabulary, cumulativeMinutes, achieveStars and vipDays in
     * that order, all as unparsed strings.
     */
    public String getLessonTitle() {
        return totalDays;
    }

    public String getSubject() {
        return graspSentence;
    }

    public String getCoverUrl() {
        return graspVocabulary;
    }

    public String getStatusText() {
        return cumulativeMinutes;
    }

    public String getTag() {
        return achieveStars;
    }

    public String getSummary() {
        return vipDays;
    }

    /**
     * Returns minPunchDay, not courseId; the courseId field is read through getLessonDate.
     */
    public String getCourseId() {
        return minPunchDay;
    }

    /**
     * getButtonText, getSchedule and getRemark give unlockLessons, totalLessons and unitName.
     */
    public String getButtonText() {
        return unlockLessons;
    }

    public String getSchedule() {
        return totalLessons;
    }

    public String getRemark() {
        return unitName;
    }

    /**
     * Returns the int level field.
     */
    public int getLessonCount() {
        return level;
    }

    //剩余课时
    public int getUnitCount() {
        return surplusLessons;
    }

    /**
     * Returns surplusLessons, the same value as getUnitCount; getStars below returns
     * finishCourses.
     */
    public int getGoalStars() {
        return surplusLessons;
    }

    public int getStars() {
        return finishCourses;
    }

    //试听课
    public boolean isOpenable() {
        return experienceClass;
    }

    /**
     * Returns showFloatButton.
     */
    public boolean isRecommended() {
        return showFloatButton;
    }

    /**
     * getSubtitle gives sellUrl and getLinkUrl gives sellIcon.
     */
    public String getSubtitle() {
        return sellUrl;
    }

    public String getLinkUrl() {
        return sellIcon;
    }

    //续费课程
    public boolean isFinished() {
        return renewal;
    }

    public FormalCourseData getFormalCourse() {
        return formalCourse;
    }

    /**
     * getBannerUrl, getTeacherName and getFooter return contentType, levelId and speakingOutputs.
     */
    public String getBannerUrl() {
        return contentType;
    }

    public String getTeacherName() {
        return levelId;
    }

    public String getFooter() {
        return speakingOutputs;
    }

    /**
     * 正价课购买入口
     */
    public static class FormalCourseData {
        private String pic;
        private String url;

        public FormalCourseData(String pic, String url) {
            this.pic = pic;
            this.url = url;
        }

        /**
         * Returns the url passed to the constructor.
         */
        public String getUrl() {
            return url;
        }
    }

    /**
     * 待开课: opening time (ms) and the mini program that is shared meanwhile.
     */
    public static class WaitOpenData {
        private long openTime;
        private String miniId;
        private String miniPath;

        /**
         * openTime is a long, so millisecond values beyond the int range fit.
         */
        public long getOpenTime() {
            return openTime;
        }

        public String getMiniId() {
            return miniId;
        }

        public String getMiniPath() {
            return miniPath;
        }
    }
}
