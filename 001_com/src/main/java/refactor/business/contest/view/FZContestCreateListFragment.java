/*
 * Lists contests in a list whose pull-to-refresh is turned off, builds each row with
 * FZContestCreateVH, and opens the contest detail screen with the tapped contest's id as a string.
 */
package refactor.business.contest.view;

import android.view.View;

import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.contract.FZContestCreateListContract;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.view.viewHolder.FZContestCreateVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 创建的
 *
 */

public class FZContestCreateListFragment extends FZListDataFragment<FZContestCreateListContract.IPresenter, FZContest>
        implements FZContestCreateListContract.IView {
    @Override
    protected void initView() {
        super.initView();
        refreshListView.setRefreshEnable(false);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Any exception from fetching the item or starting the activity is swallowed, so a failed
        // tap just does nothing.
        try {
            FZContest item = mAdapter.getItem(position);
            startActivity(FZContestDetailActivity.createIntent(mActivity, item.id + ""));
        } catch (Exception e) {
        }
    }

    @Override
    protected FZBaseViewHolder<FZContest> createViewHolder() {
        return new FZContestCreateVH();
    }

}
