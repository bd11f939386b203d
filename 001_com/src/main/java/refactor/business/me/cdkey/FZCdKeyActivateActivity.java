/*
 * Hosts the redeem-code screen. createFragment builds the fragment from the intent's optional
 * "code" extra. After the base setup, onCreate sets the title and attaches a new presenter and
 * model to the base class's fragment field, cast to the contract view.
 */
package refactor.business.me.cdkey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class FZCdKeyActivateActivity extends FZBaseFragmentActivity {

    public static Intent newIntent(Context context){
        return new Intent(context,FZCdKeyActivateActivity.class);
    }

    public static Intent newIntentWithCode(Context context, String code) {
        return new Intent(context,FZCdKeyActivateActivity.class).putExtra("code", code);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("激活兑换码");
        // The presenter is not kept here. The cast requires the hosted fragment to implement the
        // contract view.
        new FZCdKeyActivatePresenter((FZCdKeyActivateContract.View) fragment, new FZMeModel());
    }

    @Override public Fragment createFragment() {
        return buildFragment();
    }

    public FZCdKeyActivateFragment buildFragment() {
        return FZCdKeyActivateFragment.newInstance(getIntent().getStringExtra("code"));
    }
}
