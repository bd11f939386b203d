/*
 * The presenter keeps the group and task ids and submits the task's name, description, start and
 * end time and address, all as strings; the view hears of success with an Integer result.
 */
package refactor.business.group.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for creating or editing a group task.
 */
public interface FZTaskDetailContract {

    interface Presenter extends FZIBasePresenter {
        long getGroupId();

        void setGroupId(long groupId);

        long getTaskId();

        void setTaskId(long taskId);

        void submit(String name, String describe, String starTime, String endTime, String address);
    }

    interface View extends FZIBaseView<Presenter> {
        void onSubmitSuccess(Integer result);
    }
}
