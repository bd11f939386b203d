/*
 * Shows a contest ranking as a list built on FZListDataFragment, with pull-to-refresh turned off
 * and a 60dp empty view pinned to the top. requestPage hands the rank type to the presenter, and
 * tapping a row opens that entry's dub page by its id. Rows use FZContestRankVH, and refreshList
 * only redraws the adapter's current data.
 */
package refactor.business.contest.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.contest.contract.FZContestRankContract;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.business.contest.view.viewHolder.FZContestRankVH;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

public class FZContestRankFragment extends FZListDataFragment<FZContestRankContract.IPresenter, FZContestRank> implements FZContestRankContract.IView {
    public FZContestRankFragment() {

    }

    @Override
    public void showList(boolean isHasMore) {
        super.showList(isHasMore);
        // Makes the swipe layout visible again whenever list data is shown.
        mRefreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The page number is passed straight through as the rank type.
     */
    public void requestPage(int pageNo) {
        mPresenter.setRankType(pageNo);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
    }

    @Override
    public void refreshList() {
        // Redraws rows from data the adapter already holds, without making a new request.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createRankViewHolder();
    }

    @Override
    public void onItemClick(View v, int position) {
        FZContestRank contestRank = mAdapter.getItem(position);
        // A null item from the adapter is skipped, so no page opens.
        if (contestRank != null) {
            mActivity.startActivity(FZShowDubActivity.newIntent(contestRank.id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is disabled. The empty view gets a fixed 60dp height and is aligned to
        // the top of its RelativeLayout parent, and the empty and error states use the same image.
        mRefreshView.setRefreshEnable(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        params.height = FZScreenUtils.dp2px(mActivity, 60);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(params);
        mRefreshView.getEmptyView().setEmptyImage(R.mipmap.bg_default36);
        mRefreshView.getEmptyView().setEmptyDescription(FZResourceUtils.getString(R.string.contest_no_rank));
        mRefreshView.getEmptyView().setErrorImage(R.mipmap.bg_default36);
        return v;
    }

    public FZBaseViewHolder createRankViewHolder() {
        return new FZContestRankVH();
    }

}
