/*
 * Loads one page of groups for a fixed category through the model, using the start and rows paging
 * values from FZListDataPresenter. The lists from the response go to success(), and a failure
 * shows the error view.
 */
package refactor.business.group.presenter;

import refactor.business.group.contract.FZPersonGroupContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Description 小组
 */

public class FZPersonGroupPresenter extends FZListDataPresenter<FZPersonGroupContract.View,
        FZGroupModel, FZPersonGroup.FZPersonGroupItem> implements FZPersonGroupContract.Presenter {

    /**
     * Passed unchanged with every page request.
     */
    private String category;

    public FZPersonGroupPresenter(FZPersonGroupContract.View view, FZGroupModel model,
                                  String category) {
        super(view, model);
        this.category = category;
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPersonGroup(category, start, rows),
                new FZNetBaseSubscriber<FZResponse<FZPersonGroup>>() {

                    @Override
                    public void showToast(String code) {
                        super.showToast(code);
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZPersonGroup> personGroupFZResponse) {
                        super.showMiniToastDialog(personGroupFZResponse);
                        // Only the lists field goes on to the base list handling.
                        success(personGroupFZResponse.data.lists);
                    }
                }));
    }
}
