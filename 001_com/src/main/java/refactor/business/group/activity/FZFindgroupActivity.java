/*
 * Hosts the find-group fragment and attaches its presenter. It also turns the base title bar's
 * right-hand text view into a create-group button. A click on that button records an analytics
 * event and then opens FZCreateGroupActivity only when the guest-login check returns false.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import refactor.business.group.contract.FZFindGroupContract;
import refactor.business.group.presenter.FZFindGroupPresenter;
import refactor.business.group.view.FZFindGroupFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

/**
 * 找群首页
 */
public class FZFindgroupActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, FZFindgroupActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return createFragmentInstance();
    }

    public FZFindGroupFragment createFragmentInstance() {
        return new FZFindGroupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews uses the base class's title views mTvTitle and mTvRight. It is called after
        // super.onCreate and before the presenter is attached.
        initViews();
        // The presenter is not kept in a field. The cast fails if the hosted fragment does not
        // implement FZFindGroupContract.View.
        FZFindGroupPresenter fzFindGroupPresenter = new FZFindGroupPresenter((FZFindGroupContract.View) fragment);
    }

    private void initViews() {
        mTvTitle.setText(2131822941);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(2131821017);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is recorded on every click, whether or not the create screen then
                // opens.
                umengEvent("group_establish_goups");
                // A guest is sent to login; a user gets the create screen.
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    startActivity(FZCreateGroupActivity.createIntent(activity));
                }
            }
        });
    }

}
