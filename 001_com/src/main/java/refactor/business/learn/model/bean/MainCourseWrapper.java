/*
 * Holds a list of main courses behind a getter and setter. The list passed in is stored itself,
 * not copied, so later edits to it show through.
 */
package refactor.business.learn.model.bean;

import com.fz.module.maincourse.courseList.MainCourse;

import java.util.List;

public class MainCourseWrapper {

    private List<MainCourse> courses;

    public MainCourseWrapper(List<MainCourse> mainCourses) {
        this.courses = mainCourses;
    }

    public List<MainCourse> getCourses() {
        return courses;
    }

    public void setCourses(List<MainCourse> courses) {
        this.courses = courses;
    }
}
