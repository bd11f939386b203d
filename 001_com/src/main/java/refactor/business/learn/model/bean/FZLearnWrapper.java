/*
 * Holds one module of the learning page as parsed data, with nullable payload fields next to
 * shared texts. Every MODULE_ constant equals the name of one payload field; for example,
 * MODULE_TEACHER is "teacher_list", the name of the teacher list field. getCourseData merges the
 * course-type lists into one list of the common course video type.
 */
package refactor.business.learn.model.bean;

import com.fz.module.maincourse.courseList.MainCourse;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.schoolClass.model.bean.SchoolClassWrapper;
import refactor.common.base.FZBean;

public class FZLearnWrapper implements FZBean {
    public static final String MODULE_FM_COURSE = "daily_english";
    public static final String MODULE_LIVE_TV = "leap";
    public static final String MODULE_MAIN_COURSE = "main_course";
    public static final String MODULE_MOCK_EXAM = "model_test";
    public static final String MODULE_LESSON = "funchat_lesson_items";
    public static final String MODULE_SCHOOL_CLASS = "school_area";
    public static final String MODULE_STUDY_PLAN = "study_plan";
    public static final String MODULE_STUDY_INDEX_ICONS = "study_index_icons";
    public static final String MODULE_NOTIFY_AD = "notify_ad";
    public static final String MODULE_STRATE_ALBUM = "strate_album";
    public static final String MODULE_VIDEO_RECORDING = "video_recording";
    public static final String MODULE_TEACHER = "teacher_list";
    public static final String MODULE_SLIDER = "slider";
    public String type;
    public String module;
    public String sub_title;
    public String title;
    public String description;
    public String icon;
    public String id;
    public String cover;
    public LiveTv leap;
    public SchoolClassWrapper school_area;
    public StudyPlan study_plan;
    public List<FZTeacherCourse> funchat_lesson_items;
    public List<FZLearnMockExam> model_test;
    public List<FZFmCourse> daily_english;
    public List<FZAdvertBean> notify_ad;
    public List<StudyIndex> study_index_icons;
    public List<FZFmCourse> strate_album;
    public List<FZTV> video_recording;
    public List<FZTeacher> teacher_list;
    public List<FZHomeWrapper.Slider> slider;
    public List<MainCourse> main_course;

    /**
     * Uses just one source, checked in the order strate_album, video_recording, daily_english. The
     * first list that is non-null and non-empty is copied and the rest are ignored. For example,
     * with strate_album empty and video_recording holding 3 items, the result holds those 3 even
     * if daily_english has items too. When all three are null or empty it returns an empty list,
     * never null. The returned list is always new, so adding to it or removing from it leaves
     * these fields unchanged.
     */
    public List<FZICourseVideo> getCourseData() {
        List<FZICourseVideo> courseVideoList = new ArrayList<>();
        if (strate_album != null && !strate_album.isEmpty()) {
            courseVideoList.addAll(strate_album);
        } else if (video_recording != null && !video_recording.isEmpty()) {
            courseVideoList.addAll(video_recording);
        } else if (daily_english != null && !daily_english.isEmpty()) {
            courseVideoList.addAll(daily_english);
        }
        return courseVideoList;
    }
}
