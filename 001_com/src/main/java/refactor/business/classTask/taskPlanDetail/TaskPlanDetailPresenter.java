/*
 * Loads one task plan's courses, marks which of them the shared ClassTaskModel already holds, and
 * lets the user change that selection before writing it back into the model. subscribe must run
 * first: it fills courseVideos, which every count, limit, restore, delete and save method walks.
 * The model is the shared state. isEditMode is fixed in the constructor and decides two things:
 * whether saving replaces the model's tasks or adds to them, and whether model tasks outside this
 * plan count toward the limit of 10.
 */
package refactor.business.classTask.taskPlanDetail;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZStringUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class TaskPlanDetailPresenter extends FZBasePresenter implements TaskPlanDetailContract.Presenter {

    private TaskPlanDetailContract.View view;
    private TaskPlanDetailContract.MainView mainView;
    private ClassTaskModel model;
    private String planId;
    private boolean isEditMode;
    private int initialCount;
    /**
     * Filled only by the success callback in subscribe, and appended to rather than replaced; the
     * selected flags on these items are the working selection.
     */
    private List<FZICourseVideo> courseVideos = new ArrayList<>();

    TaskPlanDetailPresenter(TaskPlanDetailContract.View v, TaskPlanDetailContract.MainView mainView, ClassTaskModel model, String planId) {
        this.view = v;
        this.mainView = mainView;
        this.model = model;
        this.planId = planId;
        this.view.setPresenter(this);
        // Edit mode holds when the model already has a plan id and that id differs from the one
        // shown; a model with no plan id, or with this same id, gives non-edit mode.
        isEditMode = !FZStringUtils.isEmpty(this.model.getPlanId()) && !this.model.getPlanId().equals(this.planId);
        // This count is taken once here. Tasks marked selected on load are taken out of it, since
        // getSelectedCount already counts them. Other later changes to the model do not update it.
        initialCount = this.model.getTasks().size();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        // The override named showMiniToastDialog receives the successful response and showToast
        // receives the failure message; each calls super before updating the view.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskPlanDetail(planId), new FZNetBaseSubscriber<FZResponse<TaskPlanDetail>>() {
            @Override
            public void showMiniToastDialog(FZResponse<TaskPlanDetail> response) {
                super.showMiniToastDialog(response);
                view.showPlanDetail(response.data);
                List<TaskPlanDetail.CourseListBean> course_list = response.data.course_list;
                // Flags are set before the items join courseVideos and before showList, so the
                // first drawn list already reflects the model.
                applySelectionState(course_list);
                courseVideos.addAll(course_list);
                view.showList(false);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showError();
            }
        }));
    }

    @Override
    public void deleteSelected() {
        // Removes selected ids from the model only; the items stay in courseVideos with their
        // flags still set, so counts include them until restoreSelection resets the flags.
        for (FZICourseVideo video : courseVideos) {
            if (video.isSelected()) {
                model.removeTask(video.getId());
            }
        }
    }

    public int getSelectedCount() {
        int count = 0;
        for (FZICourseVideo video: courseVideos) {
            if(video.isSelected())
                count++;
        }
        return count;
    }

    @Override
    public void refreshSelectedCount() {
        // Example in non-edit mode: the model holds 4 tasks, 1 of them in this plan, so
        // initialCount is 3; with 2 items selected here the shown count is 5. In edit mode the
        // same selection shows 2.
        if (isEditMode)
            this.mainView.showSelectedCount(getSelectedCount());
        else
            this.mainView.showSelectedCount(getSelectedCount()+initialCount);
    }

    @Override
    public void restoreSelection() {
        // Resets every flag to whether the model contains that id, which discards changes made
        // since the last save.
        for (FZICourseVideo video : courseVideos) {
            video.setIsSelected(model.containsTask(video.getId()));
        }
        view.showList(false);
    }

    @Override
    public boolean isOverLimit() {
        // The limit is strict: a total of exactly 10 is allowed, and 11 is over.
        if (isEditMode)
            return getSelectedCount() > 10;
        else
            return getSelectedCount() + initialCount > 10;
    }

    @Override
    public void saveSelectedTasks() {
        // Setting the plan id first means a presenter later built for this same plan gets non-edit
        // mode.
        model.setPlanId(planId);
        if(isEditMode) {
            // Only edit mode empties the model, so the other plan's tasks are replaced; otherwise
            // selected items are added beside what the model already holds.
            model.clearTasks();
        }
        for(FZICourseVideo video : courseVideos) {
            if (video.isSelected())
                model.addTask(new IClassTask() {
                    @Override
                    public String getCover() {
                        return video.getCover();
                    }

                    @Override
                    public String getId() {
                        return video.getId();
                    }

                    @Override
                    public String getTitle() {
                        return video.getTitle();
                    }

                    @Override
                    public boolean isNeedBuy() {
                        return video.isNeedBuy();
                    }

                    @Override
                    public boolean isVipCourse() {
                        return video.isVip();
                    }
                });
        }
    }

    private void applySelectionState(List<TaskPlanDetail.CourseListBean> list) {
        for (TaskPlanDetail.CourseListBean bean : list) {
            // Every item is made selectable, and its selected flag comes from model membership.
            bean.setIsCanSelect(true);
            bean.setIsSelected(model.containsTask(bean.id));
            // In non-edit mode an item already in the model is counted by getSelectedCount, so it
            // is taken out of initialCount to avoid counting it twice.
            if (!isEditMode && bean.isSelected())
                initialCount--;
        }
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return courseVideos;
    }
}
