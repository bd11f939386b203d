package refactor.business.learningCourses.myCourse.mycourse;

import com.fz.module.dub.data.IKeep;

public class MyCourseNetEntity implements IKeep{

    public String title;
    public String cover;
    public int all;
    public int current;
    /**
     * Drives the action button text in MyCourseVH; any value other than 1, 2 or 3 leaves the
     * button unchanged.
     */
    public int state;  //作业状态  1：正在学习      2：今日学习完成         3：全部学习完成
    /**
     * Any non-zero value other than 1 is shown as 今日已学.
     */
    public int learnState; //学习状态  0：无                            1：正在学习     2：今日已学
}
