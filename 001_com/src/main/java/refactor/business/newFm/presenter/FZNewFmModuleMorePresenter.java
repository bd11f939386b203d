/*
 * Loads pages of audio entries for one fixed module and passes them to the shared list presenter.
 * loadData starts a request with the inherited start and rows values and keeps the subscription in
 * subscriptions. On success it hands the data to success, and on failure it tells the view to show
 * its error state.
 */
package refactor.business.newFm.presenter;

import java.util.List;

import refactor.business.main.model.FZMainModel;
import refactor.business.newFm.contract.FZNewFmMoreContract;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.ResponseCallback;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZNewFmModuleMorePresenter extends FZListDataPresenter<FZNewFmMoreContract.View, FZMainModel,FZNewFmAudio.AudioBean>
        implements FZNewFmMoreContract.Presenter{

    private int moduleId;
    public FZNewFmModuleMorePresenter(FZNewFmMoreContract.View moreView, FZMainModel model, int moduleId){
        super(moreView, model);
        this.moduleId = moduleId;
    }

    /**
     * Empty, so the module chosen in the constructor cannot be changed after creation.
     */
    @Override
    public void setCategory(String category) {

    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchAudioList(moduleId, start, rows),
                new ResponseCallback<FZResponse<List<FZNewFmAudio.AudioBean>>>() {
            @Override
            public void onFail(String msg) {
                // The base callback runs before the view is told about the error.
                super.onFail(msg);
                FZNewFmModuleMorePresenter.this.view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZNewFmAudio.AudioBean>> response) {
                super.onSuccess(response);
                FZNewFmModuleMorePresenter.this.success(response.data);
            }
        }));
    }
}
