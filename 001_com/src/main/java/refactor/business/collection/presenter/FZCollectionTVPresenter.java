/*
 * Manages the collected TV course list: it loads pages, optionally filtered by the search term,
 * removes the checked courses on the server, and loads recommended courses when the collection is
 * empty. Each request joins mSubscriptions, and its callback hands results to the shared
 * presenter's success or delSuccess. Selection is keyed by collect_id as text, and those keys
 * become the comma-separated delete ids.
 */
package refactor.business.collection.presenter;

import java.util.List;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.CollectionModel;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 收藏tv Presenter
 */

public class FZCollectionTVPresenter extends FZCollectionPresenter<FZRecordCourse> {

    public FZCollectionTVPresenter(FZCollectionContract.CollectionView view) {
        super(view);
    }

    @Override
    protected void loadData() {
        // Sends the search term with the paging values, so browsing and searching use this one
        // request.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getCollectionTvs(mSearchText, mStart, mRows), new ResponseCallback<FZResponse<List<FZRecordCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZRecordCourse>> data) {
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
        // Follows the edit toggle: it clears all checks and makes items selectable only in edit
        // mode.
        for (FZRecordCourse item : getDataList()) {
            item.setIsSelected(false);
            item.setIsCanSelect(mIsEdit);
        }
    }

    @Override
    public void delCollection() {
        // Both callbacks hide the progress indicator again.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(((CollectionModel) mModel).delCollection(getDelIds()), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                mView.hideProgress();
                // Local removal waits for the server to accept the delete.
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
        // Requested with arguments 0 and 6. The list state is shown before the recommended courses
        // are passed to the view.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getRecommendTvs(0, 6), new ResponseCallback<FZResponse<List<FZRecordCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZRecordCourse>> data) {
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
        // pos must be a valid index into the loaded list.
        FZRecordCourse item = getDataList().get(pos);
        changeChecked(ischeck, item.collect_id + "", item);
    }

    @Override
    public void setCheckedDatas(List<FZRecordCourse> data) {
        // Runs only in edit mode, so each new course is made selectable. A course whose id was
        // checked before is marked again, and its entry is updated to the new object so delSuccess
        // removes the instance in the list.
        for (FZRecordCourse item : data) {
            if (hasChecked(item.collect_id + "")) {
                item.setIsSelected(true);
                changeChecked(true, item.collect_id + "", item);
            }
            item.setIsCanSelect(true);
        }
    }
}
