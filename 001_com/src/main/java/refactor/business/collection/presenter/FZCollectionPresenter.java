/*
 * Shared logic for the collection list screens. It decides what to show after each page loads,
 * tracks a search term, and runs a multi-select edit mode used for batch deletion. Subclasses
 * supply the requests for their item type, the recommendations, and how items are marked
 * selectable. Checked items live in mDelDatas, keyed by id string. getDelIds turns those keys into
 * the delete request, and delSuccess removes the same objects from the loaded list, leaves edit
 * mode, and reloads if nothing is left.
 */
package refactor.business.collection.presenter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.collection.contract.EditStateListener;
import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.CollectionModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;

/**
 * 收藏Presenter
 */

public abstract class FZCollectionPresenter<D> extends FZListDataPresenter<FZCollectionContract.CollectionView, CollectionModel, D> implements FZCollectionContract.IPrepsenter<D> {
    String mSearchText;
    boolean mIsEdit;//当前是否是编辑模式
    /**
     * Values are the list objects themselves so delSuccess can remove them; the map is emptied on
     * every edit toggle.
     */
    Map<String, D> mDelDatas;//存储要删除的项
    EditStateListener mEditListener;//编辑按钮可用状态监听
    /**
     * Paging start saved by search, so it can be restored when the search finds nothing.
     */
    int mLastStart;

    public FZCollectionPresenter(FZCollectionContract.CollectionView view) {
        super(view, new CollectionModel());
        mDelDatas = new HashMap<>();
    }

    public void setEditListener(EditStateListener l) {
        mEditListener = l;
    }

    @Override
    protected void success(FZResponse<List<D>> data) {
        // On a refresh outside search, an empty result means there are no collections at all, so
        // recommendations are shown and the edit button is disabled.
        if (!isSearchMode() && isRefresh() && (data.data == null || data.data.size() <= 0)) {
            //没有收藏，展示推荐数据
            loadRecommends();

            if (mEditListener != null) {
                mEditListener.onEditStateChanged(false);
            }
        } else {
            if (mEditListener != null) {
                mEditListener.onEditStateChanged(true);
            }

            if (isSearchMode() && isRefresh() && (data.data == null || data.data.size() <= 0)) {
                //搜索状态下，没找到数据
                view.setSearchEmpty(true);
                view.showSearchEmptyTip(true);
                // Restores the paging start from before the search, because the empty result is
                // never applied to the list.
                start = mLastStart;
            } else {
                view.setSearchEmpty(false);

                // Only in edit mode do new items need their selection restored from mDelDatas
                // before the list shows them.
                if (mIsEdit && data.data != null && data.data.size() > 0) {
                    //获取收藏列表时，检测是否是之前选中的项
                    setCheckedDatas(data.data);
                }

                super.success(data);
            }
        }
    }

    public boolean isSearchMode() {
        // Trims in place, so whitespace-only text counts as no search.
        if (mSearchText != null) {
            mSearchText = mSearchText.trim();
        }

        if (TextUtils.isEmpty(mSearchText)) {
            return false;
        }

        return true;
    }

    public abstract void loadRecommends();

    @Override
    public void setEdit() {
        //更改当前编辑状态
        mIsEdit = !mIsEdit;

        // Runs after the toggle, so subclasses read the new mIsEdit value.
        changeDataEditState();

        view.showEditState(mIsEdit);

        //清空之前删除的数据
        mDelDatas.clear();
    }

    @Override
    public void search(String searchtxt) {
        mSearchText = searchtxt;
        mLastStart = start;

        refresh();
    }

    public abstract void changeDataEditState();

    public void delSuccess() {
        //删除成功
        //界面刷新
        for (String key : mDelDatas.keySet()) {
            // Removal goes by the stored object, so entries must be the same instances held in the
            // list.
            getDataList().remove(mDelDatas.get(key));
        }
        mDelDatas.clear();

        //恢复为没选中的状态
        setEdit();

        //通知界面删除完成
        view.onDelSuccess();

        // Once every loaded item is deleted, the list is requested again.
        if (getDataList().size() <= 0) {
            //如果删完所有的数据，重新获取数据
            subscribe();
        }
    }

    /**
     * Joins the checked ids with commas, e.g. keys 3 and 7 give "3,7" in HashMap iteration order.
     * Returns an empty string when nothing is checked.
     */
    public String getDelIds() {
        String ids = "";
        if (mDelDatas.size() > 0) {
            for (String key : mDelDatas.keySet()) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += ",";
                }
                ids += "" + key;
            }
        }
        return ids;
    }

    /**
     * Checking the same id again replaces the stored object; unchecking an id that is not stored
     * does nothing.
     */
    public void changeChecked(boolean ischeck, String id, D data) {
        if (ischeck) {
            mDelDatas.put(id, data);
        } else {
            mDelDatas.remove(id);
        }
    }

    public boolean hasChecked(String id) {
        return mDelDatas.containsKey(id);
    }

    @Override
    public int getCheckedNum() {
        return mDelDatas.size();
    }

    public abstract void setCheckedDatas(List<D> data);
}
