/*
 * Lists an entrant's entries using the shared list-fragment base. Load-more is turned off, and
 * each row is built by FZMatchPersonShowVH from the presenter's match and group ids.
 */
package refactor.business.contest.ui;

import android.os.Bundle;
import android.view.View;

import refactor.business.contest_new.contract.FZMatchShowListContract;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.ui.vh.FZMatchPersonShowVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Description :个人作品视图fragment
 */
public class FZMatchShowListFragment extends FZListDataFragment<FZMatchShowListContract.Presenter, FZContestShow> implements FZMatchShowListContract.View {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is turned off, so the list never asks for further pages.
        mRefreshView.setLoadMoreEnable(false);
    }

    @Override
    public FZBaseViewHolder<FZContestShow> createViewHolder() {
        // mPresenter must be attached before rows are created, since each holder reads its ids
        // from it.
        return new FZMatchPersonShowVH(mPresenter.getMatchId(),mPresenter.getGroupId());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

}
