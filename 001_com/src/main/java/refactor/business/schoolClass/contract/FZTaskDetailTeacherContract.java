package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZTaskReportDetail;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;
import refactor.business.schoolClass.view.viewHolder.GreatShowOwnerVH;
import refactor.business.schoolClass.view.viewHolder.GreatShowVH;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the teacher's view of a task: its report, per-student details and featured works.
 */
public interface FZTaskDetailTeacherContract {


    interface IView extends FZIBaseView<IPresenter> {

        void showTaskReport(FZTaskReportDetail data);

        void showTeacherTaskDetail(FZTeacherTaskDetail detail);

        void showStudentInfo(FZTeacherTaskDetail.FZStudentInfo students);

        void showGreatShows(List<GreatShowVH.GreatShow> shows);

        void showGreatShowOwners(List<GreatShowOwnerVH.GreatShowOwner> owners);
    }

    interface IPresenter extends FZIBasePresenter {

        void getTaskReport(String taskid);
        void getTaskDetail(String taskid);
        /**
         * Marks one student as the study star for a task in a group; the argument order is group,
         * task, user.
         */
        void setStudyStar(String groupId, String taskID,String userId);
    }
}
