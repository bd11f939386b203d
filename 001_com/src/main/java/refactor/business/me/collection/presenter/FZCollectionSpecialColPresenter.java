/*
 * Collection presenter for special columns, built on the shared paging, search and edit-mode flow
 * of FZCollectionPresenter. Each column is keyed by its collect_id as a string. That key is the
 * selection key and the value sent in the removal request, and recommendations are fetched when
 * the collection is empty.
 */
package refactor.business.me.collection.presenter;

import java.util.List;

import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZCollectionSpecialColPresenter extends FZCollectionPresenter<FZSpecialCol> {

    public FZCollectionSpecialColPresenter(FZCollectionContract.IView view) {
        super(view);
    }

    @Override
    public void updateItemStates() {

        // Called by toggleEditMode: unmarks every listed column and lets it be selected only while
        // editMode is true.
        for (FZSpecialCol column : getDataList()) {
            column.setIsSelected(false);
            column.setIsCanSelect(editMode);
        }
    }

    @Override
    public void loadRecommended() {
        // Recommendations use fixed arguments 0 and 6 rather than the keyword/start/rows paging of
        // loadData.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getSpecialCols(0, 6), new FZNetBaseSubscriber<FZResponse<List<FZSpecialCol>>>() {

            @Override
            public void showMiniToastDialog(FZResponse<List<FZSpecialCol>> res) {
                view.hideLoading();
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
        // The local list changes only after the server accepts the removal. On failure the
        // progress is hidden, and the selection and edit mode stay as they were.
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
        // The keyword may be null here; handleData then decides, through hasKeyword, which
        // empty-result path applies.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectSpecialCols(keyword, start, rows), new FZNetBaseSubscriber<FZResponse<List<FZSpecialCol>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZSpecialCol>> res) {
                handleData(res);
            }

            @Override
            public void showToast(String msg) {
                fail(msg);
            }
        }));
    }

    @Override
    public void setItemSelected(boolean isSelected, int position) {
        // Position indexes the current data list. The key is the collect_id as text, for example
        // 42 becomes "42", matching selectedIds.
        FZSpecialCol column = getDataList().get(position);
        setSelected(isSelected, ""+column.collect_id, column);
    }

    @Override
    public void displayItems(List<FZSpecialCol> res) {
        for (FZSpecialCol column : res) {
            // Re-putting the key points the selection at this new instance, so deleteSelected
            // removes the object actually held in the list.
            if (isCollected(""+column.collect_id)) {
                column.setIsSelected(true);
                setSelected(true, ""+column.collect_id, column);
            }

            column.setIsCanSelect(true);
        }
    }
}
