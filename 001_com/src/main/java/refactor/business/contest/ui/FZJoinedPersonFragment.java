/*
 * Lists the users who joined one match group and opens a user's detail page when a row is tapped.
 * The match and group ids arrive through the contract setters setMatchId and setGroupId.
 * onItemClick passes them, with the tapped user's uid, to FZMatchPersonDetailActivity. Each row is
 * drawn by an FZMatchJoinedPersonVH.
 */
package refactor.business.contest.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.contest_new.contract.FZMatchJoinedPersonContract;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest.ui.vh.FZMatchJoinedPersonVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZJoinedPersonFragment extends FZListDataFragment<FZMatchJoinedPersonContract.Presenter, FZContestJoinedUsers> implements FZMatchJoinedPersonContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setMatchId runs, so a tap before that sends a null match id to the detail
     * screen.
     */
    private String matchId;
    private String groupId;

    @Override
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 29802, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZContestJoinedUsers user = mAdapter.getItem(position);
        // The uid is turned into a string by concatenating it with "", so a uid of 42 becomes
        // "42".
        startActivity(FZMatchPersonDetailActivity.createIntent(this.mActivity, this.matchId, this.groupId, user.uid + ""));
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29804, new Class[0], BaseViewHolder.class);
        return result.isSupported ? (BaseViewHolder) result.result : createJoinedUsersViewHolder();
    }

    public FZBaseViewHolder<FZContestJoinedUsers> createJoinedUsersViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29803, new Class[0], FZBaseViewHolder.class);
        return result.isSupported ? (FZBaseViewHolder) result.result : new FZMatchJoinedPersonVH();
    }
}
