/*
 * Loads collected FM items page by page into the shared collection list, deletes the checked ones,
 * and fetches recommendations when the collection is empty. Each request is added to
 * mSubscriptions. Its callback reports back into the base presenter's success or delSuccess, or
 * straight to the view. Selection is keyed by each item's collect_id as a string, which is the
 * same key the delete request sends.
 */
package refactor.business.collection.presenter;

import java.util.List;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.CollectionModel;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 收藏fm Presenter
 */

public class FZCollectionFMPresenter extends FZCollectionPresenter<FZFmCourse> {

    public FZCollectionFMPresenter(FZCollectionContract.CollectionView view) {
        super(view);
    }

    @Override
    protected void loadData() {
        // Passes the current search term and paging values, so this one call serves both plain
        // browsing and searching.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getCollectionFms(mSearchText, mStart, mRows), new ResponseCallback<FZResponse<List<FZFmCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZFmCourse>> data) {
                        success(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }
        ));
    }

    @Override
    public void changeDataEditState() {
        // Runs right after the edit toggle: it clears every check mark and lets items be checked
        // only while editing.
        for (FZFmCourse item : getDataList()) {
            item.setIsSelected(false);
            item.setIsCanSelect(mIsEdit);
        }
    }

    @Override
    public void delCollection() {
        // The progress indicator is hidden on both outcomes of the delete.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(((CollectionModel) mModel).delCollection(getDelIds()), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                mView.hideProgress();
                // The local list changes only after the server has accepted the delete.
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
        // Requested with arguments 0 and 6. The view is switched to its list state before the
        // recommendations are handed over.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getRecommendFms(0, 6), new ResponseCallback<FZResponse<List<FZFmCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZFmCourse>> data) {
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
        // pos must be an index into getDataList().
        FZFmCourse item = getDataList().get(pos);
        changeChecked(ischeck, item.collect_id + "", item);
    }

    @Override
    public void setCheckedDatas(List<FZFmCourse> data) {
        // Only reached in edit mode, which is why every new item is made selectable. An item whose
        // id was already checked gets its mark back, and its map entry is pointed at the new
        // instance so a later delete removes the object now in the list.
        for (FZFmCourse item : data) {
            if (hasChecked(item.collect_id + "")) {
                item.setIsSelected(true);
                changeChecked(true, item.collect_id + "", item);
            }
            item.setIsCanSelect(true);
        }
    }
}
