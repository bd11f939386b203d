/*
 * Handles the collected special-column list: it pages items in, including under a search term,
 * deletes the checked ones, and offers recommended columns when nothing is collected. Requests are
 * tracked in mSubscriptions. Their callbacks feed the shared presenter's success and delSuccess,
 * which decide what the view shows. Checks are stored under each item's collect_id text, which is
 * the key later sent for deletion.
 */
package refactor.business.collection.presenter;

import java.util.List;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.CollectionModel;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 收藏-专栏-presenter
 */

public class FZCollectionSpecialColPresenter extends FZCollectionPresenter<FZSpecialCol> {

    public FZCollectionSpecialColPresenter(FZCollectionContract.CollectionView view) {
        super(view);
    }

    @Override
    protected void loadData() {
        // The search term and paging values go along, so the same request serves searching and
        // plain browsing.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getCollectionSpecialCols(mSearchText, mStart, mRows), new ResponseCallback<FZResponse<List<FZSpecialCol>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZSpecialCol>> data) {
                        success(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // After the default failure handling, the view is also told to show its
                        // error state.
                        mView.showError();
                    }
                }
        ));
    }

    @Override
    public void changeDataEditState() {
        // Called once the edit flag has flipped: every item loses its check mark and is selectable
        // only while editing.
        for (FZSpecialCol item : getDataList()) {
            item.setIsSelected(false);
            item.setIsCanSelect(mIsEdit);
        }
    }

    @Override
    public void delCollection() {
        // Progress is hidden again whether the delete succeeds or fails.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(((CollectionModel) mModel).delCollection(getDelIds()), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                mView.hideProgress();
                // The list is trimmed locally only after the server confirms the delete.
                delSuccess();
            }

            @Override
            public void onFail(String msg) {
                mView.hideProgress();
                super.onFail(msg);
            }
        }));
    }

    @Override
    public void loadRecommends() {
        // Asked with arguments 0 and 6. The view switches to its list state first and then
        // receives the recommended columns.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getRecommendSpecialCols(0, 6), new ResponseCallback<FZResponse<List<FZSpecialCol>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZSpecialCol>> data) {
                        mView.showList();
                        mView.showRecommends(data.data);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }
        ));
    }

    @Override
    public void onCheckClick(boolean ischeck, int pos) {
        // pos indexes the currently loaded list.
        FZSpecialCol item = getDataList().get(pos);
        changeChecked(ischeck, item.collect_id + "", item);
    }

    @Override
    public void setCheckedDatas(List<FZSpecialCol> data) {
        // Called only in edit mode, hence every item becomes selectable. Previously checked ids
        // are re-marked, and the map now holds the fresh instance, so deletion removes what the
        // list actually contains.
        for (FZSpecialCol item : data) {
            if (hasChecked(item.collect_id + "")) {
                item.setIsSelected(true);
                changeChecked(true, item.collect_id + "", item);
            }
            item.setIsCanSelect(true);
        }
    }
}
