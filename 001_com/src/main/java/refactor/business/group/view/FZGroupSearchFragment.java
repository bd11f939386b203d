/*
 * Shows the group search screen's history as a static list whose rows are FZHistorySearchVH
 * holders. The fragment keeps its own searchHistory list behind the adapter. The presenter drives
 * that list through showHistory, which replaces the contents with a single entry, and
 * clearHistory, which empties it. Row callbacks go back the other way: a tapped word starts a
 * search, and the history action asks the presenter to delete the history. Both view methods
 * notify the adapter, which exists only once onCreateView has run.
 */
package refactor.business.group.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.contract.FZGroupSearchContract;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.view.viewholder.FZHistorySearchVH;
import refactor.business.main.view.viewholder.OnHistoryListener;
import refactor.common.base.FZBaseListFragment;
import refactor.common.utils.FZViewUtils;

public class FZGroupSearchFragment extends FZBaseListFragment<FZGroupSearchContract.Presenter> implements FZGroupSearchContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backs the adapter and holds at most one entry, because showHistory clears it before adding.
     */
    private List<FZSearch> searchHistory = new ArrayList<>();
    private CommonAdapter<FZSearch> adapter;

    @Override
    public void clearHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32724, new Class[0], void.class).isSupported) {
            return;
        }
        searchHistory.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32722, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The background is set only when the base class returned a view.
        if (v != null) {
            v.setBackgroundResource(2131099743);
        }
        // Refresh and load more are both off because the presenter supplies the history whole
        // rather than in pages.
        refreshListView.setRefreshEnable(false);
        refreshListView.setLoadMoreEnable(false);

        // Every row holder the adapter creates shares this one listener.
        OnHistoryListener historyListener = new OnHistoryListener() {
            @Override
            public void onWordClick(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 32725, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                mPresenter.search(text);
            }

            @Override
            public void onHistoryClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32726, new Class[0], void.class).isSupported) {
                    return;
                }
                // The history action on a row deletes the history through the presenter instead of
                // opening it.
                mPresenter.deleteHistory();
            }
        };

        adapter = new CommonAdapter<FZSearch>(searchHistory) {
            @Override
            public BaseViewHolder<FZSearch> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32727, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<FZSearch>) result.result;
                }
                return new FZHistorySearchVH(historyListener);
            }
        };
        refreshListView.hideLoading();
        refreshListView.getListView().setAdapter(adapter);
        // Touching the list hides the soft keyboard, and returning false lets the touch still
        // reach the list.
        refreshListView.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 32728, new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                FZViewUtils.hideSoftInput(v);
                return false;
            }
        });
        return v;
    }

    @Override
    public void showHistory(FZSearch history) {
        if (PatchProxy.proxy(new Object[]{history}, this, changeQuickRedirect, false, 32723, new Class[]{FZSearch.class}, void.class).isSupported) {
            return;
        }
        // Clearing before adding means each call replaces the previous entry: after showHistory(a)
        // and then showHistory(b), the list holds only b.
        searchHistory.clear();
        searchHistory.add(history);
        adapter.notifyDataSetChanged();
    }
}
