/*
 * One page of joined users for a match. The list handling comes from FZListDataFragment, rows are
 * drawn by FZMatchJoinedPersonVH, and a tap opens FZMatchPersonDetailActivity for the tapped user.
 * The presenter supplies matchId and groupId through the two setters, which must happen before any
 * item is tapped.
 */
package refactor.business.contest_new.ui;

import android.view.View;

import refactor.business.contest_new.contract.FZMatchJoinedPersonContract;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest.ui.vh.FZMatchJoinedPersonVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZJoinedPersonFragment extends FZListDataFragment<FZMatchJoinedPersonContract.Presenter, FZContestJoinedUsers>
        implements FZMatchJoinedPersonContract.View {

    private String matchId;
    private String groupId;

    @Override
    protected void onItemClick(View view, int position) {
        FZContestJoinedUsers users = mAdapter.getItem(position);
        // uid is turned into a String by concatenation because the detail intent carries the
        // member id as text.
        startActivity(FZMatchPersonDetailActivity.createIntent(mActivity, matchId, groupId, users.uid + ""));
    }

    @Override
    protected FZBaseViewHolder<FZContestJoinedUsers> createViewHolder() {
        return new FZMatchJoinedPersonVH();
    }

    @Override
    public void setGroupId(String message) {
        this.groupId = message;
    }

    @Override
    public void setMatchId(String content) {
        this.matchId = content;
    }
}
