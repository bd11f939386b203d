/*
 * Opens the purchased FM course list. createFragment returns a new FZPurchasedFMFragment from
 * newPurchasedFragment. onCreate sets the title and builds an FM presenter from the inherited
 * fragment after super.onCreate.
 */
package refactor.business.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.business.purchase.contract.FZPurchaseFMContract;
import refactor.business.purchase.presenter.FZPurchasedFMPresenter;
import refactor.business.purchase.view.FZPurchasedFMFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZPurchasedFMActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return newPurchasedFragment();
    }

    /**
     * Explicit intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FZPurchasedFMActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.purchase_FM));
        // The cast requires the fragment to implement FZPurchaseFMContract.View2. The presenter
        // reference is not held here.
        new FZPurchasedFMPresenter((FZPurchaseFMContract.View2)fragment);
    }

    /**
     * Subclasses may override this to change the fragment createFragment returns.
     */
    protected FZPurchasedFMFragment newPurchasedFragment(){
        return new FZPurchasedFMFragment();
    }

}
