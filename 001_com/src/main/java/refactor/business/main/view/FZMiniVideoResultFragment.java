/*
 * Shows mini-video search results in a two-column grid backed by the presenter's data list.
 * onCreateView builds on the base recycler fragment's view. Only when a presenter is set does it
 * create the adapter and configure the refresh view: empty state, background, pull-to-refresh off
 * and load-more routed to the presenter. In the same case it hides the soft keyboard on scroll,
 * opens the detail screen on item tap and adds grid spacing. The presenter drives the screen
 * through showLoading, hideLoading, showEmpty and setLoadMoreEnabled, and each one forwards to the
 * refresh view.
 */
package refactor.business.main.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.view.viewholder.FZMiniVideoResultVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.utils.FZViewUtils;

public class FZMiniVideoResultFragment extends FZBaseRecyclerFragment<FZSearchContract.MiniVideoResultPresenter> implements FZSearchContract.MiniVideoResultView {
    /**
     * Created in onCreateView only when a presenter exists, and null otherwise. The item click
     * handler reads it to look up the tapped item.
     */
    private CommonRecyclerAdapter<MiniVideoListItem> adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds an adapter over the presenter's data list in which every row uses an
     * FZMiniVideoResultVH. The view type argument is ignored.
     */
    private CommonRecyclerAdapter<MiniVideoListItem> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39211, new Class[0], CommonRecyclerAdapter.class);
        // mPresenter is cast and dereferenced here, so this must run after it is set. onCreateView
        // calls this method only after its null check.
        return result.isSupported ? (CommonRecyclerAdapter) result.result : new CommonRecyclerAdapter<MiniVideoListItem>(((FZSearchContract.MiniVideoResultPresenter) this.mPresenter).getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<MiniVideoListItem> createItemViewHolder(int i) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39216, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                return holderResult.isSupported ? (BaseViewHolder) holderResult.result : new FZMiniVideoResultVH(true);
            }
        };
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mRefreshView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mRefreshView.hideLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mRefreshView.showEmpty();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 39206, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Without a presenter, the base view is returned unconfigured: no adapter, layout manager
        // or listeners are attached.
        if (this.mPresenter == null) {
            return view;
        }
        this.adapter = createAdapter();
        this.mRefreshView.getEmptyView().setEmptyImage(2131624391);
        this.mRefreshView.getEmptyView().setEmptyDescription(getString(2131823365));
        this.mRefreshView.setBackgroundResource(2131100200);
        // Pull-to-refresh is disabled, which is why onRefresh below is empty. Only load-more
        // paging is used.
        this.mRefreshView.setRefreshEnable(false);
        // Two columns: items at even adapter positions sit on the left and odd ones on the right.
        // The spacing decoration below relies on this.
        this.mRefreshView.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
        this.mRefreshView.setAdapter(this.adapter);
        this.mRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39213, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Paging is left entirely to the presenter, which reports back through
                // setLoadMoreEnabled and the loading methods.
                FZMiniVideoResultFragment.this.mPresenter.loadMore();
            }

            @Override
            public void onRefresh() {
            }
        });
        this.mRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 39214, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);
                // Every scroll state change, including the list settling or going idle, hides the
                // soft keyboard for the list's window.
                FZViewUtils.hideSoftInput(recyclerView);
            }
        });
        this.adapter.setOnItemClickListener((itemView, position) -> {
            if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 39212, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The null check skips a position that no longer maps to an item. The detail screen
            // receives the whole presenter list plus the tapped position, not just the single
            // item.
            MiniVideoListItem miniVideoListItem = this.adapter.getItem(position);
            if (miniVideoListItem != null) {
                MiniVideoRouter.openDetailFromList(this.mPresenter.getDataList(), MiniVideoDetailFrom.HOME, position, "");
            }
        });
        this.mRefreshView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 39215, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Example: position 0 (left column, first row) gets left 0, top 12dp and right
                // 6dp. Position 3 (right column, second row) gets left 6dp, top 0 and right 0.
                // Every item gets 12dp at the bottom. Columns are therefore 12dp apart, and only
                // positions 0 and 1 get top space. A view without an adapter position yields -1,
                // which falls into the right-column, first-row case.
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                rect.set(childAdapterPosition % 2 == 0 ? 0 : FZUtils.dpToPx(FZMiniVideoResultFragment.this.mActivity, 6), childAdapterPosition > 1 ? 0 : FZUtils.dpToPx(FZMiniVideoResultFragment.this.mActivity, 12), childAdapterPosition % 2 == 0 ? FZUtils.dpToPx(FZMiniVideoResultFragment.this.mActivity, 6) : 0, FZUtils.dpToPx(FZMiniVideoResultFragment.this.mActivity, 12));
            }
        });
        return view;
    }

    @Override
    public void setLoadMoreEnabled(boolean z) {
        // The boolean reaches the patch hook boxed as a Byte of 1 or 0. The refresh view is
        // updated only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39207, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.mRefreshView.setLoadMoreEnabled(z);
        }
    }
}
