/*
 * Hosts FZMatchShowListFragment and wires it to a new FZMatchShowListPresenter built from the ids
 * passed in the starting intent.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.os.Bundle;

import aptintent.lib.AptIntent;

import refactor.business.contest_new.contract.FZMatchShowListContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZMatchShowListPresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZMatchShowListActivity extends FZBaseFragmentActivity {
    // filled from the intent extras by FZMatchShowListActivity_Binder
    String groupId;
    String contestId;
    int    matchType;

    /**
     * Builds a jump aimed at this activity class.
     */
    public static FZOriginJump newJump(Context context) {
        return new FZOriginJump(context, FZMatchShowListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, so that groupId, contestId and matchType hold
        // the intent values rather than null and 0.
        AptIntent.bind(this);
        mTvTitle.setText("参赛作品");
        // fragment must already be set at this point, because it is cast to the view contract and
        // handed to the presenter.
        new FZMatchShowListPresenter(
                (FZMatchShowListContract.View) fragment,
                new FZContestModel(),
                groupId,
                contestId,
                matchType);
    }

    @Override
    public FZMatchShowListFragment createFragment() {
        return new FZMatchShowListFragment();
    }
}
