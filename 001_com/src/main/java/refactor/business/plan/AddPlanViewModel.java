/*
 * Loads the evaluation level list for the add-plan screen and publishes each outcome in
 * levelBaseLiveData, which AddPlanActivity observes. fetchLevel sends the "newUserGuide" level
 * request and keeps its subscription in mSubscriptions.
 */
package refactor.business.plan;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import refactor.business.data.FZResponseFactory;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZBaseMvvmViewModel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class AddPlanViewModel extends FZBaseMvvmViewModel {

    /**
     * Carries both outcomes: a failure response built from an error message, or the response
     * passed to showMiniToastDialog. Values are set with postValue, which works from any thread.
     */
    protected MutableLiveData<FZResponse<List<EvaluationLevelEntity>>> levelBaseLiveData = new MutableLiveData<>();

    public void fetchLevel() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getEvaluationLevels("newUserGuide"),
                new FZNetBaseSubscriber<FZResponse<List<EvaluationLevelEntity>>>() {
                    @Override
                    public void showToast(String msg) {
                        // The message is wrapped in a failure response, so the observer receives
                        // the error as a value and not only a toast.
                        levelBaseLiveData.postValue(FZResponseFactory.createFailResponse(msg));
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<EvaluationLevelEntity>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        // The base handling runs first, and then the same response reaches
                        // observers unchanged.
                        levelBaseLiveData.postValue(listFZResponse);
                    }
                }));
    }

}
