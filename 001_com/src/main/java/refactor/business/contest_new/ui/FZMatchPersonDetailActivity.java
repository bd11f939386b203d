/*
 * Hosts the detail page for one match participant. createIntent stores the match, group and member
 * ids as extras. onCreate reads them back and wires an FZMatchPersonDetailPresenter to the
 * inherited fragment, which createFragment provides as an FZMatchPersonDetailFragment.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import refactor.business.contest_new.contract.FZMatchPersonDetailContract;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.business.contest_new.presenter.FZMatchPersonDetailPresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class FZMatchPersonDetailActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context, String match_id, String group_id, String member_id) {
        Intent intent = new Intent(context, FZMatchPersonDetailActivity.class);
        intent.putExtra("match_id", match_id);
        intent.putExtra("group_id", group_id);
        intent.putExtra("member_id", member_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("用户详情");
        // Runs after super.onCreate and casts the inherited fragment to the view contract; the
        // cast holds only while that fragment is the FZMatchPersonDetailFragment made by
        // createFragment.
        new FZMatchPersonDetailPresenter((FZMatchPersonDetailContract.View) fragment, new FZContestModel_new(),
            getIntent().getStringExtra("match_id"),
            getIntent().getStringExtra("group_id"),
            getIntent().getStringExtra("member_id"));
    }

    /**
     * Hands out createFragment's result as a plain Fragment, while createFragment keeps the
     * narrower return type.
     */
    protected Fragment createFragmentBridge() {
        return createFragment();
    }

    protected FZMatchPersonDetailFragment createFragment() {
        return new FZMatchPersonDetailFragment();
    }
}
