/*
 * Holds the group and task ids that the view sets and submits a new group schedule for them
 * through the model. On success the integer returned by the server goes to the view's
 * onSubmitSuccess.
 */
package refactor.business.group.presenter;

import refactor.business.group.contract.FZTaskDetailContract;
import refactor.business.group.model.FZGroupModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTaskDetailPresenter extends FZBasePresenter
    implements FZTaskDetailContract.Presenter {
  private FZTaskDetailContract.View view;
  private FZGroupModel model;
  public long groupId;
  /**
   * Both ids stay 0 until they are set.
   */
  public long taskId;

  public FZTaskDetailPresenter(FZTaskDetailContract.View view, FZGroupModel model) {
    this.view = view;
    this.model = model;
    view.setPresenter(this);
  }

  @Override
  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  @Override
  public long getGroupId() {
    return groupId;
  }

  @Override
  public long getTaskId() {
    return taskId;
  }

  @Override
  public void setTaskId(long taskId) {
    this.taskId = taskId;
  }

  @Override
  public void submit(String name, String describe, String starTime, String
      endTime, String address) {
    // Ids go out as decimal strings through concatenation, for example taskId 42 becomes "42".
    subscriptions.add(FZNetBaseSubscription.subscribe(
        model.addGroupSchedule(name, describe, starTime, endTime,
            address, "" + taskId, "" + groupId),
        new FZNetBaseSubscriber<FZResponse<Integer>>() {
          // Only the success path is overridden, so failures get the base subscriber's handling
          // alone.
          @Override
          public void showMiniToastDialog(final FZResponse<Integer> response) {
            super.showMiniToastDialog(response);
            view.onSubmitSuccess(response.data);
          }
        }));
  }
}
