/*
 * Hosts CommonPayFragment under the pay_detail title and connects it to a CommonPayPresenter and a
 * CommonPayModel for the item whose id arrives in the launch intent; createJump builds the jump
 * that opens this screen.
 */
package refactor.business.commonPay;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class CommonPayActivity extends FZBaseFragmentActivity {

    public CommonPayActivity() {
    }

    public static FZOriginJump createJump(Context context) {
        return new FZOriginJump(context, CommonPayActivity.class);
    }

    // Filled from the "id" intent extra by CommonPayActivity_Binder
    String detailId;

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        AptIntent.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.pay_detail);
        // The presenter is built after super.onCreate, and detailId stays null until initData has
        // run AptIntent.bind. A subclass that overrides createFragment must return a
        // CommonPayContract.View, or this cast throws.
        new CommonPayPresenter((CommonPayContract.View) fragment, new CommonPayModel(), detailId);
    }

    protected CommonPayFragment createFragment() {
        return new CommonPayFragment();
    }
}
