/*
 * Loads pages of audio entries for a tab and display type and passes them to the shared list
 * presenter. Unlike the module presenter, its first loadData call returns without a request, and
 * setCategory swaps the tab and then calls refresh. Requests use the inherited start and rows
 * values and are kept in subscriptions; results go to success, and failures go to the view's error
 * state.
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

public class FZNewFmMoreListPresenter extends FZListDataPresenter<FZNewFmMoreContract.View, FZMainModel,FZNewFmAudio.AudioBean>
        implements FZNewFmMoreContract.Presenter{

    private String tabId;
    private int showType;
    /**
     * False until the first loadData call, and never set back to false.
     */
    private boolean initialized;

    public FZNewFmMoreListPresenter(FZNewFmMoreContract.View moreView, FZMainModel model, String tabId, int showType){
        super(moreView, model);
        this.tabId = tabId;
        this.showType = showType;
        initialized = false;
    }

    @Override
    public void setCategory(String category) {
        // The tab is replaced before refresh so that any reload uses the new tab.
        tabId = category;
        refresh();
    }

    @Override
    public void loadData() {
        // the first call only marks the presenter as ready and loads nothing
        if (!initialized) {
            initialized = true;
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchFmAudios(tabId, start, rows, showType),
                new ResponseCallback<FZResponse<List<FZNewFmAudio.AudioBean>>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                FZNewFmMoreListPresenter.this.view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZNewFmAudio.AudioBean>> response) {
                super.onSuccess(response);
                FZNewFmMoreListPresenter.this.success(response.data);
            }
        }));
    }
}
