/*
 * Shows contest entries in a two-column grid with pull-to-refresh turned off, and opens the
 * dub-show screen for a tapped entry. onCreateView reshapes the inherited empty view into a short
 * strip pinned to the top, with its own image and text. showEmpty then keeps the list container
 * visible while that strip is shown. Each method first checks PatchProxy for a registered
 * replacement and uses its result when one exists.
 */
package refactor.business.contest.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.contest.contract.FZContestNewsContract;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.business.contest.view.viewHolder.FZContestNewsVH;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

public class FZContestNewsFragment extends FZListDataFragment<FZContestNewsContract.IPresenter, FZContestNew> implements FZContestNewsContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 29992, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 29992, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Items come from the adapter rather than the presenter's list; a null item is skipped, so
        // no screen opens.
        FZContestNew FZContestNew = mAdapter.getItem(position);
        if (FZContestNew != null) {
            // Only the entry's id is passed on to the dub-show screen.
            mActivity.startActivity(FZShowDubActivity.newIntent(FZContestNew.id));
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 29993, new Class[0], RecyclerView.LayoutManager.class)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 29993, new Class[0], RecyclerView.LayoutManager.class);
        }
        // A span count of 2 places two entries in each row.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 29994, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 29994, new Class[0], Void.TYPE);
            return;
        }
        // The base empty handling runs first; the swipe layout is then forced visible, whatever
        // the base call set.
        super.showEmpty();
        mRefreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to createViewHolder, so both hooks yield FZContestNewsVH rows.
     */
    public BaseViewHolder newViewHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 29996, new Class[0], BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 29996, new Class[0], BaseViewHolder.class);
        }
        return createViewHolder();
    }

    public FZBaseViewHolder createViewHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 29995, new Class[0], FZBaseViewHolder.class)) {
            return (FZBaseViewHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 29995, new Class[0], FZBaseViewHolder.class);
        }
        return new FZContestNewsVH();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29990, new Class[]{Bundle.class}, Void.TYPE)) {
            // Unlike the other methods, this one uses else instead of return, so the super call
            // runs only when no patch handles it.
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29990, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29991, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29991, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View root =  super.onCreateView(inflater, container, savedInstanceState);
        // Refresh is disabled here, after the base class has built mRefreshView.
        mRefreshView.setRefreshEnable(false);
        // The cast requires the empty view's parent to be a RelativeLayout; this params object is
        // edited in place and applied again below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        // Converts 60dp to pixels for the current screen density, e.g. 120px at density 2.0, so
        // the strip's height is the same physical size on any screen.
        layoutParams.height = FZScreenUtils.dp2px(mActivity,60);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Setting the params again makes the view pick up the changed height and the top-alignment
        // rule.
        mRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
        // The same drawable is used for both the empty and the error state.
        mRefreshView.getEmptyView().setEmptyImage(2131231672);
        mRefreshView.getEmptyView().setEmptyDescription(FZResourceUtils.getString(2131823029));
        mRefreshView.getEmptyView().setErrorImage(2131231672);
        return root;
    }
}
