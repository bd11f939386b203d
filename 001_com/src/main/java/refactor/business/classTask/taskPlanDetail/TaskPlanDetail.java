/*
 * Data beans for a task plan's detail: name, description, course count, difficulty and its list of
 * courses. Each course entry maps its raw fields onto the course-video getters that the grid cells
 * read. The id, cover from pic, title, a difficulty subtitle and the view count come from those
 * fields. The head and shows values are null, and the audio and blue flags are fixed to false.
 */
package refactor.business.classTask.taskPlanDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.common.base.FZBean;

public class TaskPlanDetail implements FZBean {

    public String id;
    public String title;
    public String desc;
    /**
     * Read by TaskPlanDetailFragment.showPlanDetail; a value of 0 hides the selected-count label.
     */
    public int course_num;
    public String dif_level;
    /**
     * Course entries of the plan, each adapted to the course-video interface by CourseListBean.
     */
    public List<CourseListBean> course_list;

    /**
     * One course of the plan. Its fields come straight from the bean, and the overrides expose
     * them under the names the shared course-video cell expects.
     */
    public static class CourseListBean extends FZBaseCourseVideo implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String title;
        public String description;
        public String video;
        public String views;
        public String dif_level;
        public String pic;
        public String dif_level_zh;

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public String getCover() {
            return this.pic;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public String getSubTitle() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29017, new Class[]{}, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Prefixes the fixed label to dif_level_zh. Through string concatenation, a null
            // dif_level_zh shows as the text "null".
            return "难度：" + dif_level_zh;
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public String getCount() {
            return this.views;
        }

        @Override
        public String getShows() {
            return null;
        }

        @Override
        public boolean isAudio() {
            return false;
        }

        @Override
        public boolean isBlue() {
            return false;
        }
    }
}
