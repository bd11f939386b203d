/*
 * Holds one contest group and keeps its selected videos and its comma-separated course_ids in
 * step. setSelectedCourseData stores the list and rebuilds the id string; transformCoursesData
 * does the same starting from the loaded courses list.
 */
package refactor.business.contest.data.javabean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class FZContestGroup implements FZBean, Serializable{
    public String id;
    public String title;
    public String sort;
    public String create_time;
    public String match_id;
    public String prize_json;
    public String course_ids;
    public int certificate_rank;
    public String certificate_sign;

    public ArrayList<FZContestCourse> courses;

    public ArrayList<? extends FZICourseVideo> selectedCourses;

    /**
     * Counts ids by splitting on commas, so "3,5,9" gives 3; null or empty text gives 0.
     */
    public int getCourseVideoCount() {
        if (TextUtils.isEmpty(course_ids)) {
            return 0;
        }
        return course_ids.split(",").length;
    }

    public void transformCoursesData() {
        // Assigns courses to selectedCourses and then passes it through setSelectedCourseData, so
        // a null courses list clears both selectedCourses and course_ids.
        setSelectedCourseData(this.selectedCourses = this.courses);
    }

    public void setSelectedCourseData(ArrayList<? extends FZICourseVideo> selectCoursesData) {
        if (selectCoursesData == null) {
            this.course_ids = null;
            this.selectedCourses = null;
        } else {
            this.selectedCourses = selectCoursesData;
            // Ids are joined with commas, with none after the last. An empty list gives an empty
            // string, which getCourseVideoCount counts as 0.
            StringBuffer courseIds = new StringBuffer();
            int index = 0;
            for (FZICourseVideo model : selectCoursesData) {
                if (index >= selectCoursesData.size() - 1) {
                    courseIds.append(model.getId());
                } else {
                    courseIds.append(model.getId() + ",");
                }
                index++;
            }
            course_ids = courseIds.toString();
        }
    }
}
