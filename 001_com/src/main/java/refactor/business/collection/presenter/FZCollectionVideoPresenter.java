/*
 * Drives the collected course and album list. Pages are loaded through the search-aware request
 * and fed to the shared success logic, and checked entries are deleted with the video-specific
 * delete call. When the collection is empty, recommended courses are shown; these come as plain
 * course wrappers rather than collected entries. Checks are keyed by collect_id text, and those
 * keys are sent as the delete ids.
 */
package refactor.business.collection.presenter;

import java.util.List;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.CollectionModel;
import refactor.business.collection.model.bean.FZCollectionCourse;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 收藏_课程Presenter
 */

public class FZCollectionVideoPresenter extends FZCollectionPresenter<FZCollectionCourse> {
    boolean mIsAddTask;

    public FZCollectionVideoPresenter(FZCollectionContract.CollectionView view, boolean isAddTask) {
        super(view);
    }

    @Override
    protected void loadData() {
        // Uses the current search term and paging values for both browsing and searching.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getCollectionVideos(mSearchText, mStart, mRows), new ResponseCallback<FZResponse<List<FZCollectionCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCollectionCourse>> data) {
                        success(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failures go to the base presenter's fail rather than to the callback's
                        // default handling.
                        fail(msg);
                    }
                }
        ));
    }

    @Override
    public void loadRecommends() {
        // Requested with arguments 0 and 6. The view shows its list state and then receives the
        // recommended course wrappers.
        mSubscriptions.add(RequestHelper.request(
                ((CollectionModel) mModel).getRecommendVideos(0, 6), new ResponseCallback<FZResponse<List<FZHomeWrapper.Course>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZHomeWrapper.Course>> data) {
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
    public void changeDataEditState() {
        // Invoked after the edit flag flips: it clears every check and allows checking only while
        // editing.
        for (FZCollectionCourse item : getDataList()) {
            item.setIsSelected(false);
            item.setIsCanSelect(mIsEdit);
        }
    }

    @Override
    public void delCollection() {
        mView.showProgress();
        // Courses use delVideoCollection, unlike the other collection types; the progress
        // indicator is hidden on both outcomes.
        mSubscriptions.add(RequestHelper.request(((CollectionModel) mModel).delVideoCollection(getDelIds()), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                mView.hideProgress();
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
    public void onCheckClick(boolean ischeck, int pos) {
        // pos indexes getDataList(), and collect_id supplies the selection key.
        FZCollectionCourse item = getDataList().get(pos);
        changeChecked(ischeck, item.collect_id + "", item);
    }

    @Override
    public void setCheckedDatas(List<FZCollectionCourse> data) {
        // Reached only in edit mode, so every loaded entry becomes selectable. Entries already
        // checked are re-marked, and the stored object is swapped for the new one so a delete
        // removes the entry now in the list.
        for (FZCollectionCourse item : data) {
            if (hasChecked(item.collect_id + "")) {
                item.setIsSelected(true);

                changeChecked(true, item.collect_id + "", item);
            }
            item.setIsCanSelect(true);
        }
    }
}
