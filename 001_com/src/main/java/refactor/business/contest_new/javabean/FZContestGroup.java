/*
 * One group of a grouped contest, which FZContestCreateInfo.setGroupingList encodes with Gson. Its
 * course_ids string is rebuilt from the chosen course list and counted during validation.
 */
package refactor.business.contest_new.javabean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class FZContestGroup implements Serializable, FZBean {
    public String id;
    public String title;
    public String match_id;
    public String create_time;
    public String sort;
    public String course_ids;
    public String prize;
    public String certificate_sign;
    public int certificate_rank;
    public ArrayList<FZContestCourse> courses;
    public ArrayList<? extends FZICourseVideo> selectedCourses;


    /**
     * Counts entries by splitting on commas, so "3,8,9" gives 3; an empty or null string gives 0.
     */
    public int getCourseVideoCount(){
        return TextUtils.isEmpty(course_ids) ? 0 : course_ids.split(",").length;
    }



    /**
     * Stores the list and rebuilds course_ids as comma-joined IDs. Null clears both fields, and an
     * empty list leaves course_ids as an empty string.
     */
    public void setSelectedCourseData(ArrayList<? extends FZICourseVideo> mCurSelectedCours) {
        if (mCurSelectedCours == null){
            course_ids = null;
            selectedCourses = null;
        }else {
            selectedCourses = mCurSelectedCours;
            StringBuffer buffer = new StringBuffer();
            int i = 0;
            for (FZICourseVideo mDatum : mCurSelectedCours) {
                if (i >= mCurSelectedCours.size() - 1) {
                    buffer.append(mDatum.getId());
                } else {
                    buffer.append(mDatum.getId() + ",");
                }
                i++;
            }
            this.course_ids = buffer.toString();
        }
    }

    /**
     * Copies the loaded courses into the selection and rebuilds course_ids from them, so a group
     * read back from a response passes validation with the courses it already has.
     */
    public void transformCoursesData() {
        selectedCourses = courses;
        setSelectedCourseData(selectedCourses);
    }
}
