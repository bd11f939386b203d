/*
 * Opens the purchased TV course list. createFragment returns a new FZPurchasedTVFragment via
 * newPurchasedFragment. onCreate sets the title and passes the inherited fragment to a TV
 * presenter after super.onCreate.
 */
package refactor.business.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.business.purchase.contract.FZPurchasedTVContract;
import refactor.business.purchase.presenter.FZPurchasedTVPresenter;
import refactor.business.purchase.view.FZPurchasedTVFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZPurchasedTVActivity extends FZBaseFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return newPurchasedFragment();
    }

    /**
     * Explicit intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FZPurchasedTVActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.purchase_TV));
        // The fragment must implement FZPurchasedTVContract.View2 or this throws
        // ClassCastException; the presenter is not kept.
        new FZPurchasedTVPresenter((FZPurchasedTVContract.View2)fragment);
    }

    /**
     * Override point for the fragment createFragment supplies.
     */
    protected FZPurchasedTVFragment newPurchasedFragment(){
        return new FZPurchasedTVFragment();
    }
}
