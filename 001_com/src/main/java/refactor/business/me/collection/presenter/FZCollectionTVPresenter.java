/*
 * Collection presenter for TV courses, following the same paging, search, edit-mode and removal
 * flow as the special-column presenter. Selection and removal are keyed by each item's collect_id
 * as text. The difference is that recommended items get a purchase tag from applyPurchaseTags
 * before the view shows them.
 */
package refactor.business.me.collection.presenter;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZCollectionTVPresenter extends FZCollectionPresenter<FZTV> {

    public FZCollectionTVPresenter(FZCollectionContract.IView view) {
        super(view);
    }

    @Override
    public void updateItemStates() {
        // Runs on every edit-mode toggle before the selection is cleared, resetting the selected
        // flag and selectability to match editMode.
        for (FZTV column : getDataList()) {
            column.setIsSelected(false);
            column.setIsCanSelect(editMode);
        }
    }

    @Override
    public void loadRecommended() {
        // Fixed arguments 0 and 6 for recommendations; a failure falls into the list's fail path,
        // like a failed page load.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTvs(0, 6), new FZNetBaseSubscriber<FZResponse<List<FZTV>>>() {

            @Override
            public void showMiniToastDialog(FZResponse<List<FZTV>> res) {
                view.hideLoading();

                // Tags are set before showRecommend, so the view receives items that already carry
                // their label.
                applyPurchaseTags(res.data);
                view.showRecommend(res.data);
            }

            @Override
            public void showToast(String msg) {
                fail(msg);
            }
        }));
    }

    @Override
    public void removeSelected() {
        view.showProgress();
        // The selection is sent as a comma-joined id string, and items leave the list only in the
        // success callback, through deleteSelected.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeCollect(selectedIds()), new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void showMiniToastDialog(FZResponse response) {
                view.hideProgress();
                deleteSelected();
            }

            @Override
            public void showToast(String msg) {
                view.hideProgress();
                super.showToast(msg);
            }
        }));
    }

    @Override
    public void loadData() {
        // Every page response goes through handleData, which handles the empty-collection and
        // empty-search cases before paging.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectTvs(keyword, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZTV>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZTV>> res) {
                handleData(res);
            }

            @Override
            public void showToast(String msg) {
                fail(msg);
            }
        }));
    }

    /**
     * 生成角标数据
     */
    void applyPurchaseTags(List<FZTV> res) {
        // A null or empty list is skipped. Each item gets either the resource string or "", so a
        // reused object never keeps an earlier tag.
        if (res != null && res.size() > 0) {
            for (FZICourseVideo video : res) {
                // 需要购买
                if (video.isNeedBuy()) {
                    video.setTag(FZResourceUtils.getString(2131821249));
                } else {
                    video.setTag("");
                }
            }
        }
    }

    @Override
    public void setItemSelected(boolean isSelected, int position) {
        // The position must be valid in the current list. The key is the collect_id as text, the
        // same form used by selectedIds and displayItems.
        FZTV column = getDataList().get(position);
        setSelected(isSelected, ""+column.collect_id, column);
    }

    @Override
    public void displayItems(List<FZTV> res) {
        for (FZTV column : res) {
            // Items from a new page whose key is already selected are marked again, and the map
            // entry is moved to this instance so deleteSelected finds it.
            if (isCollected(""+column.collect_id)) {
                column.setIsSelected(true);
                setSelected(true, ""+column.collect_id, column);
            }

            // Set for every item, since displayItems runs only in edit mode.
            column.setIsCanSelect(true);
        }
    }
}
