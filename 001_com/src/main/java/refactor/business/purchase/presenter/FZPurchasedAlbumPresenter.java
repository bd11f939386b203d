/*
 * Fetches a page of purchased albums for the list base class and falls back to recommended albums
 * when a refresh finds none. Both requests go into mSubscriptions, and the raw response is passed
 * to success unchanged. When a page load fails, the view is told to show its error state after the
 * base callback's own handling.
 */
package refactor.business.purchase.presenter;

import java.util.List;

import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.purchase.model.PurchaseModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZPurchasedAlbumPresenter extends
        FZListDataPresenter<FZPurchasedAlbumContract.View2, PurchaseModel, FZPurchasedAlbum> implements FZPurchasedAlbumContract.Presenter{

    public FZPurchasedAlbumPresenter(FZPurchasedAlbumContract.View2 view) {
        super(view, new PurchaseModel());
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getPurchasedAlbums(mStart,mRows), new ResponseCallback<FZResponse<List<FZPurchasedAlbum>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZPurchasedAlbum>> listFjTalkDataHttpResult) {
                // A refresh that yields null or no items loads recommendations; any other
                // response, including an empty later page, goes to success.
                if(isRefresh()&&(listFjTalkDataHttpResult.data==null||listFjTalkDataHttpResult.data.size()<=0)){
                    loadRecommends();
                }else {
                    success(listFjTalkDataHttpResult);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // This runs after super.onFail, so the view's error display follows whatever the
                // default callback does.
                mView.showError();
            }

        }));
    }

    void loadRecommends() {
        mSubscriptions.add(RequestHelper.request(this.mModel.getRecommendAlbums(0, 6), new ResponseCallback<FZResponse<List<FZPurchasedAlbum>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZPurchasedAlbum>> listBangDataHttpResult) {
                // Shows the empty screen and then places the recommended albums, possibly null, on
                // it.
                FZPurchasedAlbumPresenter.this.mView.showEmpty();
                FZPurchasedAlbumPresenter.this.mView.showAlbums(listBangDataHttpResult.data);

            }
            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }
}
