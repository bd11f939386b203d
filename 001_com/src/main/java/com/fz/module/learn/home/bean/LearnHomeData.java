/*
 * Holds one section of the learning home page: a module key, display text and one payload per kind
 * of section. Each MODULE_ constant equals the name of one payload field, so a module value of
 * "limit_free" pairs with limit_free, which getFreeCourse returns. The class declares no setters
 * or constructors, so every field must be filled from outside. The getters return the stored
 * references as they are, without copying, and any field that was never filled reads as null.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleHomePressVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLearnPlanVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleLimitCourseVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleNotifyADVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleRecommondVH;
import com.fz.module.learn.home.viewholder.module.LearnModuleSchoolVH;

import java.util.List;

public class LearnHomeData implements IKeep {

    /**
     * Several string values differ from the constant names. MODULE_TEXTBOOK is "course_center",
     * MODULE_TIME_FREE is "limit_free" and MODULE_SLECTED_TEXTBOOK is "seleted_album", so trace a
     * section by its string value.
     */
    public static final String MODULE_BANNER = "slider";
    public static final String MODULE_TODAY_COURSE = "today_course";
    public static final String MODULE_MAIN_COURSE = "main_course_new";
    public static final String MODULE_FOREIGN_TEACHER = "foreign_teacher";
    public static final String MODULE_NOTIFY_AD = "notify_ad";
    public static final String MODULE_TEXTBOOK = "course_center";
    public static final String MODULE_TIME_FREE = "limit_free";
    public static final String MODULE_BUY_COURSE = "buy_course";
    public static final String MODULE_LIGHT_LESSON = "light_course";
    public static final String MODULE_SCHOOL_AREA = "school_area";
    public static final String MODULE_INTEREST_COURSE = "interest_course";
    public static final String MODULE_RECOMMEND = "expanding_recommend";
    public static final String MODULE_STUDY_PLAN = "study_plan";
    public static final String MODULE_SLECTED_TEXTBOOK = "seleted_album";
    public static final String MODULE_STRATE_ALBUM = "strate_album";



    private String module;
    private String title;
    private String cover;
    private String description;
    private String icon;// 学习规划图标

    /**
     * Each payload field below is named exactly after one MODULE_ string value. Renaming a field
     * breaks that match.
     */
    private List<ModuleBanner> slider;
    private List<ModuleTextbook> course_center;
    /**
     * cate_id is not a module payload and has no matching MODULE_ key.
     */
    private String cate_id;//年级ID
    private List<ModuleMainCourse> main_course_new;
    private List<ModuleForeignTeacher> foreign_teacher;
    private List<LearnModuleNotifyADVH.LearnModuleNotifyAd.NotifyAd> notify_ad;
    private List<ModuleInterestCourse> interest_course;
    private List<LearnModuleLimitCourseVH.FreeCourse> limit_free;
    private List<ModuleTodayCourseBanner> today_course;
    /**
     * Like school_area, buy_course and study_plan, this payload is a single object rather than a
     * list.
     */
    private LearnModuleRecommondVH.SingleRecommond expanding_recommend;
    private List<ModuleLightLesson> light_course;
    private LearnModuleSchoolVH.LearnModuleSchool.SchoolArea school_area;
    private ModulePurchased buy_course;
    private LearnModuleLearnPlanVH.LearnModuleLearnPlan study_plan;
    private List<LearnModuleHomePressVH.Press> seleted_album;
    private List<FmExplainCourseVH.FmExplain> strate_album;

    /**
     * show_type is a primitive int, so when it is absent getShowType reads 0.
     */
    private int show_type;

    public String getDescription() {
        return description;
    }

    public List<ModuleBanner> getSlider() {
        return slider;
    }

    public String getModule() {
        return module;
    }

    /**
     * Returns the payload for MODULE_TEXTBOOK, whose key is "course_center".
     */
    public List<ModuleTextbook> getCourseCenter() {
        return course_center;
    }

    public String getCateId() {
        return cate_id;
    }

    public List<ModuleMainCourse> getMainCourseNew() {
        return main_course_new;
    }

    public List<ModuleForeignTeacher> getForeignTeacher() {
        return foreign_teacher;
    }

    public String getCover() {
        return cover;
    }

    public List<ModuleInterestCourse> getInterestCourse() {
        return interest_course;
    }

    public List<ModuleLightLesson> getLightLesson() {
        return light_course;
    }

    /**
     * Returns the MODULE_TIME_FREE payload, stored under limit_free.
     */
    public List<LearnModuleLimitCourseVH.FreeCourse> getFreeCourse() {
        return limit_free;
    }

    public List<LearnModuleNotifyADVH.LearnModuleNotifyAd.NotifyAd> getNotifyAd() {
        return notify_ad;
    }

    public ModulePurchased getBuyCourse() {
        return buy_course;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the MODULE_TODAY_COURSE payload, stored under today_course.
     */
    public List<ModuleTodayCourseBanner> getTodayCourseList() {
        return today_course;
    }

    /**
     * Returns the single MODULE_RECOMMEND object, stored under expanding_recommend.
     */
    public LearnModuleRecommondVH.SingleRecommond getRecommond() {
        return expanding_recommend;
    }

    public String getIcon() {
        return icon;
    }

    public LearnModuleLearnPlanVH.LearnModuleLearnPlan getStudyPlan() {
        return study_plan;
    }

    public List<LearnModuleHomePressVH.Press> getSeletedAlbum() {
        return seleted_album;
    }

    public List<FmExplainCourseVH.FmExplain> getStrateAlbum() {
        return strate_album;
    }

    public int getShowType() {
        return show_type;
    }


    public LearnModuleSchoolVH.LearnModuleSchool.SchoolArea getSchoolArea() {
        return school_area;
    }

}
