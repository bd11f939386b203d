/*
 * Describes one learning-center entry: its title, icon and url, and grade_id and org_id values.
 * The module string says which kind of entry it is. The MODULE_ constants list the module values
 * known to this model, so code classifies an entry by comparing its module against them. grade_id
 * 0 means no grade limit, per its own value list.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 学习中心模块类
 */
public class StudyIndex implements FZBean {

    public static final String MODULE_WEB = "h5entrance";
    public static final String MODULE_STUDY_PLAN = "study_plan";//学习计划
    public static final String MODULE_MODEL_TEST = "model_test"; //模考大赛
    public static final String MODULE_TEACHER_LIST = "teacher_list";
    public static final String MODULE_STUDY_SCHEME = "scheme"; //学习攻略
    public static final String MODULE_STRATE_ALBUM = "strate_album"; //攻略专辑
    public static final String MODULE_VIDEO_RECORDING = "video_recording"; //视频录播
    public static final String MODULE_SCHOOL = "organize"; //学校
    public static final String MODULE_DAILY_ENGLISH = "daily_english";
    public static final String MODULE_CLICK_BOOK = "click_book";
    public static final String MODULE_WORD_BOOK = "words";
    public static final String MODULE_FUNCHAT_LESSON = "funchat_lesson_items";
    public static final String MODULE_LEAP = "leap";
    public static final String MODULE_MY_TEXTBOOK = "";

    public String title;
    public String icon;
    public String module; // 键值，决定类型
    public String url;
    public int grade_id; //年级 -- 0表示无限制，1 一年级，2 二年级，3 三年级 ，4 四年级 ，5 五年级 ，6 六年级，7 初中，8 高中，9 大学生，10 职场人士
    public int org_id; //机构id
}
