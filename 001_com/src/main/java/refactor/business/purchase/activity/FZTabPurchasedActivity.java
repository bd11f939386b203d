/*
 * Hosts the tabbed purchased-content fragment from newPurchasedFragment and sets its title on
 * mTvTitle after super.onCreate.
 */
package refactor.business.purchase.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.business.purchase.view.FZTabPurchasedFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 已购内容标签页
 * <p/>
 */
public class FZTabPurchasedActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return newPurchasedFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.my_buy_thing);
    }


    protected FZTabPurchasedFragment newPurchasedFragment() {
        return new FZTabPurchasedFragment();
    }
    /**
     * Empty and without a super call, so none of the activity's state, including fragment state,
     * is written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }
}
