/*
 * Lists contest participants and, when one is tapped, opens that user's personal home screen
 * through the intent creator, keyed by the user's uid.
 */
package refactor.business.contest.view;

import android.view.View;

import aptintent.lib.AptIntent;

import refactor.business.FZIntentCreator;
import refactor.business.contest.model.bean.FZContestUser;
import refactor.business.contest.view.viewHolder.FZContestUsersVH;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestUsersFragment extends FZListDataFragment<FZListDataContract.Presenter<FZContestUser>, FZContestUser>
        implements FZListDataContract.View<FZListDataContract.Presenter<FZContestUser>> {

    @Override
    protected FZBaseViewHolder createViewHolder() {
        return new FZContestUsersVH();
    }

    @Override
    protected void onItemClick(View v, int position) {
        // There is no null check here, so position must point at a real item or getUid throws.
        FZContestUser user = mAdapter.getItem(position);
        startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, user.getUid()));
    }

}
