/*
 * Pairs a view and a presenter for a teacher's side of a task. The presenter loads a report detail
 * and a task detail by task id, submits a task for a group, task and user, and loads great shows.
 * The view shows the report, the task, a star dialog for a single FZStudentInfo, and two lists
 * whose item types sit inside view holder classes.
 */
package refactor.business.schoolClass.contract;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZTaskReportDetail;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;
import refactor.business.schoolClass.view.viewHolder.GreatShowOwnerVH;
import refactor.business.schoolClass.view.viewHolder.GreatShowVH;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZTaskDetailTeacherContract {


    interface IView extends FZIBaseView<IPresenter> {

        void showReportDetail(FZTaskReportDetail data);

        void showTaskDetail(FZTeacherTaskDetail detail);

        void showStudentStarDialog(FZTeacherTaskDetail.FZStudentInfo students);

        void showGreatShows(List<GreatShowVH.GreatShow> shows);

        void showGreatShowOwners(List<GreatShowOwnerVH.GreatShowOwner> owners);
    }

    interface IPresenter extends FZIBasePresenter {

        void loadReportDetail(String taskid);
        void loadTeacherTaskDetail(String taskid);
        void submitTask(String groupId, String taskID,String userId);

        void loadGreatShows();
    }
}
