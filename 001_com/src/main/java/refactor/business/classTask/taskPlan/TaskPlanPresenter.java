/*
 * Loads lists of TaskPlan from ClassTaskModel.getTaskPlans and passes each result to the base list
 * presenter's success. loadData queries with the class id given at construction and empty strings
 * for the other two arguments, while loadPlans sends three ids supplied by the caller. Each
 * request's subscription is added to the inherited subscriptions collection. Both subscribers
 * treat showMiniToastDialog as their result callback, calling the superclass before forwarding
 * response.data.
 */
package refactor.business.classTask.taskPlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class TaskPlanPresenter extends FZListDataPresenter<TaskPlanContract.View, ClassTaskModel, TaskPlan> implements
        TaskPlanContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and read only by loadData, as the first query argument.
     */
    private String classId;

    TaskPlanPresenter(TaskPlanContract.View view, ClassTaskModel model, String classId) {
        super(view, model);
        this.classId = classId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empty strings fill the second and third arguments, so this request carries only the
        // class id.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getTaskPlans(this.classId, "", ""), new FZNetBaseSubscriber<FZResponse<List<TaskPlan>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<TaskPlan>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29007, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // response.data is passed as it is; what a null list does depends on success in
                // the base presenter.
                TaskPlanPresenter.this.success(response.data);
            }
        }));
    }

    @Override
    public void loadPlans(String gsIds, String configIds, String gradeSemesterId) {
        if (PatchProxy.proxy(new Object[]{gsIds, configIds, gradeSemesterId}, this, changeQuickRedirect, false, 29004, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // gsIds goes in the first position, the slot where loadData passes classId.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getTaskPlans(gsIds, configIds, gradeSemesterId), new FZNetBaseSubscriber<FZResponse<List<TaskPlan>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<TaskPlan>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29008, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                TaskPlanPresenter.this.success(response.data);
            }
        }));
    }
}
