/*
 * Abstract base presenter for a paged, searchable collection list that can switch into a
 * multi-select edit mode. Subclasses fetch each page in loadData and pass it to handleData, which
 * picks between the recommended fallback, the search-empty view and normal paging through success.
 * Selected items are held in selectedItems, keyed by string id. selectedIds joins those keys for
 * the removal request, and deleteSelected mirrors a successful removal locally. toggleEditMode
 * calls the subclass's updateItemStates before clearing the selection, so items are reset while
 * the map still holds them.
 */
package refactor.business.me.collection.presenter;

import android.text.TextUtils;

import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.contract.FZCollectionEditListener;
import refactor.business.me.collection.model.FZCollectionModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public abstract class FZCollectionPresenter<D> extends FZListDataPresenter<FZCollectionContract.IView,
        FZCollectionModel, D> implements FZCollectionContract.IPrepsenter<D> {
    boolean editMode;
    String keyword;
    /**
     * Value of start captured by setKeyword, so an empty search can roll paging back to where it
     * was.
     */
    int savedOffset;
    FZCollectionEditListener editListener;
    /**
     * Selection keyed by item id; it is only filled while editing and is emptied on every mode
     * toggle.
     */
    Map<String, D> selectedItems = new HashMap<>();

    public FZCollectionPresenter(FZCollectionContract.IView view) {
        super(view, new FZCollectionModel());
    }

    public boolean isCollected(String key) {
        return selectedItems.containsKey(key);
    }

    public void deleteSelected() {
        // Removes each selected value from the list using List.remove(Object). A key whose item is
        // no longer in the list is ignored.
        for (String key : selectedItems.keySet()) {
            getDataList().remove(selectedItems.get(key));
        }

        selectedItems.clear();
        // Toggling here assumes the presenter is in edit mode, so deleting also leaves edit mode
        // and clears the selection.
        toggleEditMode();

        view.refreshCollection();

        if (getDataList().size() <= 0) {
            view.showEmpty();
        }
    }

    /**
     * Joins the selected keys with commas, for example keys "12" and "7" give "12,7" or "7,12", in
     * HashMap iteration order. An empty selection gives "".
     */
    public String selectedIds() {
        String ids = "";
        if (selectedItems.size() > 0) {
            for (String key : selectedItems.keySet()) {
                if (!TextUtils.isEmpty(ids)) { // 加上一个逗号
                    ids += ",";
                }
                ids += key;
            }
        }

        return ids;
    }

    public boolean hasKeyword() {
        // Trims the stored keyword in place, so a keyword of only spaces becomes "" and counts as
        // no keyword.
        if (keyword != null) {
            keyword = keyword.trim();
        }
        return !TextUtils.isEmpty(keyword);
    }

    public abstract void updateItemStates();
    public abstract void loadRecommended();

    public void cancelEdit() {
        // Forcing true first makes the toggle below always land on false, whatever the current
        // mode.
        editMode = true;
        toggleEditMode();
    }

    public void toggleEditMode() {
        editMode = !editMode;
        updateItemStates();

        view.setEditMode(editMode);
        selectedItems.clear();
    }

    @Override
    public int countSelected() {
        return selectedItems.size();
    }

    public void setEditListener(FZCollectionEditListener listener) {
        editListener = listener;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Remembered before refresh resets paging, so handleData can restore it if the search
        // finds nothing.
        savedOffset = start;

        refresh();
    }

    @Override
    public void addAudioToPlan(final FZFmCourse course) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().addPlan
                ("audio", course.id), new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                ToastUtils.show("学习计划添加成功~");
                // identity match against the items currently in the list
                for (Object item : dataList) {
                    if (item == course) {
                        course.is_planed = "1";
                        view.showList(false);
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        break;
                    }
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }
        }));
    }


    @Override
    public void addAlbumToPlan(final FZBaseCourseVideo album) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().addPlan
                ("album", album.getId()), new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                ToastUtils.show("学习计划添加成功~");
                // identity match against the items currently in the list
                for (Object item : dataList) {
                    if (item == album) {
                        album.is_planed = "1";
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                        view.showList(false);
                        break;
                    }
                }
            }
        }));
    }

    /**
     * Adds or replaces the entry for key, or drops it. Removing a key that is absent does nothing.
     */
    public void setSelected(boolean isSelected, String key, D item) {
        if (isSelected) {
            selectedItems.put(key, item);
        } else {
            selectedItems.remove(key);
        }
    }

    public void handleData(FZResponse<List<D>> response) {
        // An empty first page with no keyword means the collection is empty. Recommendations are
        // loaded instead, and the listener receives false.
        if (!hasKeyword() && isRefresh()) {
            if (response.data == null || response.data.size() <= 0) {
                loadRecommended();
                if (editListener != null) {
                    editListener.onEditModeChanged(false);
                }
                return;
            }
        }

        if (editListener != null) {
            // Any other outcome reports true to the listener, including an empty search or a later
            // page.
            editListener.onEditModeChanged(true);
        }

        // An empty first page of a search shows the search-empty view and rolls start back to the
        // offset saved before the search.
        if (hasKeyword() && isRefresh()) {
            if (response.data == null || response.data.size() <= 0) {
                view.showSearchEmpty(true);
                view.showList(true);
                start = savedOffset;
                return;
            }
        }

        // Reached only with results or on later pages, so any earlier search-empty view is cleared
        // here.
        view.showSearchEmpty(false);

        // In edit mode the new items are marked before success adds them, so they show selectable
        // and keep earlier selections.
        if (editMode && response.data != null && response.data.size() > 0) {
            displayItems(response.data);
        }

        success(response.data);
    }

    public abstract void displayItems(List<D> res);
}
