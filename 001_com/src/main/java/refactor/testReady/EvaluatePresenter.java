/*
 * Asks the server for the user's evaluation record and tells the view which page to show. The
 * constructor attaches this presenter to the view, so EvaluateFragment has mPresenter before its
 * view is built. The server request is added to the inherited subscriptions.
 */
package refactor.testReady;

import android.text.TextUtils;

import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class EvaluatePresenter extends FZBasePresenter implements EvaluateContract$Presenter {


    private EvaluateContract$View view;

    public EvaluatePresenter(EvaluateContract$View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void checkEvaluateState() {
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZLoginModel().getEvaluateUserInfo(), new FZNetBaseSubscriber<FZResponse<EvaluateUserInfoEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<EvaluateUserInfoEntity> response) {
                super.showMiniToastDialog(response);
                // A report is shown only when evaluateFinish is exactly 1 and reportUrl is
                // non-empty. Any other value, or a missing URL, falls back to the test.
                if (response.data.getEvaluateFinish() == 1 && !TextUtils.isEmpty(response.data.getReportUrl())) {
                    EvaluatePresenter.this.view.showReport(response.data.getReportUrl());
                } else {
                    EvaluatePresenter.this.view.showTest();
                }
            }
        }));

    }

}
