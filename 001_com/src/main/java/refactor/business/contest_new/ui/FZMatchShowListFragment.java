/*
 * Non-paged list of contest entries. Load-more is turned off once the view exists, and each row
 * holder is built with the match id and group id read from the presenter.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import refactor.business.contest_new.contract.FZMatchShowListContract;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest_new.vh.FZMatchPersonShowVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZMatchShowListFragment extends FZListDataFragment<FZMatchShowListContract.Presenter,FZContestShow> implements FZMatchShowListContract.View {
    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshView.setLoadMoreEnable(false);
    }

    @Override
    protected FZBaseViewHolder<FZContestShow> createViewHolder() {
        // Reads the ids from the presenter when the holder is created, so the presenter must
        // already be attached by then.
        return new FZMatchPersonShowVH(mPresenter.getMatchId(),mPresenter.getGroupId());
    }
}
