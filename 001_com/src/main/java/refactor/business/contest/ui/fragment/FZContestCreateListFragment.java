/*
 * Shows a list of contests whose rows are built by FZContestCreateVH, and opens a contest's detail
 * screen when a row is tapped, passing the contest's id as a string. Pull-to-refresh is switched
 * off after the base class sets up the list. Each method first offers itself to a Robust
 * PatchProxy hook, which can take over the call.
 */
package refactor.business.contest.ui.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.contest.contract.FZContestCreateListContract;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.view.viewHolder.FZContestCreateVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestCreateListFragment extends FZListDataFragment<FZContestCreateListContract.IPresenter, FZContest> implements FZContestCreateListContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, position}, this, changeQuickRedirect, false, 29952, new Class[]{View.class, int.class}, Void.TYPE).isSupported)
            return;
        // Any exception from reading the item at position or starting the activity is caught. A
        // tap that fails either step then has no effect.
        try {
            FZContest bean = mAdapter.getItem(position);
            // bean.id + "" turns the id into a String, so an id of 42 becomes "42", the form
            // newIntent is given.
            startActivity(FZContestDetailActivity.newIntent(mActivity, bean.id + ""));
        } catch (Exception e) {
        }
    }

    /**
     * Delegates to createItemViewHolder so the row type is chosen in one place. A patch can
     * replace either step.
     */
    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29954, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createItemViewHolder();
    }

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29951, new Class[0], Void.TYPE).isSupported)
            return;
        // The base setup runs first, and only then is pull-to-refresh turned off on mRefreshView.
        super.setupRecyclerView();
        mRefreshView.setRefreshEnable(false);
    }

    /**
     * Returns a new FZContestCreateVH on each call. Because FZBaseViewHolder fits where
     * BaseViewHolder is expected, createViewHolder can return it directly.
     */
    public FZBaseViewHolder createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29953, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZContestCreateVH();
    }
}
