/*
 * Sends one group-creation request and walks the view through it. The progress indicator is shown
 * before the request and hidden on both the error and success paths. On success the view gets the
 * returned conversation data with a true flag. On error only the base toast handling runs, and
 * showResult is not called.
 */
package refactor.business.group.presenter;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import refactor.business.group.contract.FZGroupConfirmContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Desc 确认创建圈子
 */

public class FZGroupConfirmPresenter extends FZBasePresenter implements FZGroupConfirmContract.Presenter {
    private FZGroupConfirmContract.View view;
    private FZGroupModel model;

    public FZGroupConfirmPresenter(FZGroupConfirmContract.View view) {
        FZUtils.requireNonNull(view);
        this.view = view;
        this.model = new FZGroupModel();
        this.view.setPresenter(this);
    }

    @Override
    public void confirmGroup(FZPersonGroup.FZPersonGroupItem groupInfo) {
        view.showProgress();
        // The subscription joins the inherited subscriptions collection, the same one the other
        // presenters here add their requests to.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.createPersonGroup(groupInfo),
                new FZNetBaseSubscriber<FZResponse<GroupImConversation>>() {

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        // Hiding the indicator here as well as on success keeps it from staying up
                        // after a failed request.
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<GroupImConversation> response) {
                        super.showMiniToastDialog(response);
                        view.hideProgress();
                        // response.data goes to the view unchecked, with true marking the success
                        // path; the error path never reaches this call.
                        view.showResult(true, response.data);
                    }

                }));
    }
}
