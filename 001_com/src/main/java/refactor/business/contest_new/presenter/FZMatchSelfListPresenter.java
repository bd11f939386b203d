/*
 * Lists contest details page by page and supports deleting one. loadData fetches the page at the
 * inherited start and rows and hands it to success. deleteContest calls the delete endpoint and,
 * on a response, runs loadData again so the list reflects the deletion. The class also holds a
 * from-activity flag and an optional home view that toCreate asks to refresh.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;

import java.util.List;

import refactor.business.contest_new.contract.FZMatchSelfListContract;
import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZMatchSelfListPresenter
        extends FZListDataPresenter<FZMatchSelfListContract.View, FZContestModel_new, FZContestDetail>
            implements FZMatchSelfListContract.Presenter {

    /**
     * Stored here only so callers can read it back through isFromActivity.
     */
    private boolean mIsFromActivity;
    /**
     * Null until setHomeView is called. While it is null, toCreate does nothing.
     */
    private FZMatchSelfListContract.HomeView mHomeView;

    public FZMatchSelfListPresenter(FZMatchSelfListContract.View view, FZContestModel_new model) {
        super(view, model);
    }

    @Override
    public void setIsFromActivity(boolean isFromActivity){
        mIsFromActivity = isFromActivity;
    }

    @Override
    public void toCreate(){
        if(null != mHomeView) {
            mHomeView.refreshHome();
        }
    }

    @Override
    public void deleteContest(String matchId){
        subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteContest(matchId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.showMiniToastDialog(response);
                        // The reload uses the current start and rows values, which are not
                        // necessarily those of the first page.
                        loadData();
                    }
                }));
    }

    @Override
    public boolean isFromActivity(){
        return mIsFromActivity;
    }

    public void setHomeView(FZMatchSelfListContract.HomeView homeView){
        mHomeView = homeView;
    }

    @Override
    public void loadData() {
        Observable<FZResponse<List<FZContestDetail>>> obs = model.getContestDetails(start, rows);
        subscriptions.add(FZNetBaseSubscription.subscribe(obs, new FZNetBaseSubscriber<FZResponse<List<FZContestDetail>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZContestDetail>> response) {
                super.showMiniToastDialog(response);
                success(response.data);
            }

            @Override
            public void showToast(@Nullable String errMsg) {
                super.showToast(errMsg);
            }
        }));
    }
}
