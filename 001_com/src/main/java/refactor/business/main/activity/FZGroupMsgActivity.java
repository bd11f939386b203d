/*
 * Hosts one fragment under the title "小组信息" and builds an FZGroupMsgPresenter over it with main
 * and group models. The base class obtains the fragment through createFragment, and onCreate later
 * casts that inherited fragment to the contract view. The cast holds only while
 * createGroupMsgFragment returns an FZGroupMsgFragment.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import refactor.business.group.model.FZGroupModel;
import refactor.business.main.contract.FZGroupMsgContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZGroupMsgPresenter;
import refactor.business.main.view.FZGroupMsgFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 组消息信息
 */
public class FZGroupMsgActivity extends FZBaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inherited title view and fragment field are read only after the base onCreate has
        // run.
        super.onCreate(savedInstanceState);
        // 标题
        mTvTitle.setText("小组信息");
        // 创建controller
        new FZGroupMsgPresenter((FZGroupMsgContract.View) fragment, new FZMainModel(), new FZGroupModel());
    }

    @Override
    public Fragment createFragment() {
        // Delegates to createGroupMsgFragment, so a subclass that overrides that method changes
        // the hosted fragment.
        return createGroupMsgFragment();
    }

    public FZGroupMsgFragment createGroupMsgFragment() {
        return new FZGroupMsgFragment();
    }
}
