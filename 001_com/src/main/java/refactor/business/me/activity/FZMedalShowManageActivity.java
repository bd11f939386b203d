/*
 * Hosts FZMedalShowManageFragment under the title "勋章展示管理".
 */
package refactor.business.me.activity;

import android.os.Bundle;

import refactor.business.me.view.FZMedalShowManageFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZMedalShowManageActivity extends FZBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("勋章展示管理");
    }

    /**
     * Returns a new fragment on every call; the base class decides when to call it.
     */
    @Override
    public FZMedalShowManageFragment createFragment() {
        return new FZMedalShowManageFragment();
    }
}
