/*
 * Hosts the list of entries submitted to a contest group. onCreate binds the contest id, group id
 * and match type from intent extras through AptIntent, sets the title, and creates the presenter
 * for the content fragment with those values. The cast in onCreate relies on the base activity's
 * fragment being the FZMatchShowListFragment returned by createContentFragment.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import refactor.business.contest_new.contract.FZMatchShowListContract;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.business.contest_new.presenter.FZMatchShowListPresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZMatchShowListActivity extends FZBaseFragmentActivity{
     /**
      * Filled by AptIntent.bind from extras. It stays null, or 0 for matchType, when the extra is
      * absent.
      */
     String groupId;
     String contestId;
     int matchType;


    protected Fragment createContentFragment() {
        return createFragment();
    }

    public static FZOriginJump createJump(Context ctx) {
        return new FZOriginJump(ctx, FZMatchShowListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        mTvTitle.setText("参赛作品");
        // Must come after AptIntent.bind, or the presenter receives null ids and type 0.
        new FZMatchShowListPresenter((FZMatchShowListContract.View) fragment, new FZContestModel_new(),groupId,contestId,matchType);

    }
    protected FZMatchShowListFragment createFragment(){
        return new FZMatchShowListFragment();
    }
}
