/*
 * A list contract over FZICourseVideo. Its view can refresh the course list, and its presenter
 * updates or deletes task courses through two calls that take no arguments.
 */
package refactor.business.schoolClass.taskManage;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface TaskManageContract {
    interface View extends FZListDataContract.View<Presenter> {

        void refreshCourseList();
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo>{

        void updateTaskCourse();

        void deleteTaskCourse();

    }
}
