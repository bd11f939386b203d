/*
 * Pairs a view and a presenter for a student's task detail. The presenter loads class courses by
 * grade, phonetic explains, the task detail and a detail bean by class and task id, and it syncs
 * voice practice. The view gets the task type, class level, explains, an error-empty toggle, tasks
 * with a share flag and a description, a report built from FZStudentTaskDetailBean, and courses.
 */
package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZTaskDetailStudentContract {
    interface IView extends FZIBaseView<IPresenter> {

        void setTaskType(String taskType);

        void setClassLevel(String classLevel);

        void showPhoneticExplains(List<FZPhoneticExplains.ExplainsBean> explainsBeans);

        void showErrorEmpty(boolean show);

        void showTasks(List<FZStudentTaskDetail.TaskDetail> tasks, boolean shareEnabled, String taskDesc);

        void showReport(FZStudentTaskDetailBean bean);

        void showCourses(List<ClassCourse> courseList);
    }

    interface IPresenter extends FZIBasePresenter {

        void loadClassCourses(String grade);

        void syncVoicePractice();

        void loadPhoneticExplains();

        void loadTaskDetail(String classId, String taskId);

        void loadTaskDetailBean(String classId, String taskId);
    }
}
